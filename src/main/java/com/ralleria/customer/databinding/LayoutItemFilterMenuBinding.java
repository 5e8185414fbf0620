/*
 * Exposes only a LinearLayout root through getRoot; the value is final and set by the private
 * constructor, so it never changes afterwards.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemFilterMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutItemFilterMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
