/*
 * Holds only the LinearLayout root of a layout and returns it from getRoot; no child views are
 * exposed and no lookup happens here.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFilterMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
