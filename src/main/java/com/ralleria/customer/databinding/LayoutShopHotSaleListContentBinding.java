/*
 * Keeps the ConstraintLayout root of a list content layout and returns it from getRoot, typed as
 * ConstraintLayout; the private constructor sets the final field once.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShopHotSaleListContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutShopHotSaleListContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
