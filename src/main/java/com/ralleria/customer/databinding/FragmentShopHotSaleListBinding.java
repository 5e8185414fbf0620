/*
 * Holds the ConstraintLayout root of a fragment layout and returns it from getRoot; the binding
 * references no child views and performs no lookups.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentShopHotSaleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentShopHotSaleListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
