/*
 * Wraps one LinearLayout, kept in a final field and returned from getRoot with its concrete type,
 * with no references to any child views.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemFilterMenuExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutItemFilterMenuExpandBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
