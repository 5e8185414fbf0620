/*
 * Carries a single ConstraintLayout root, assigned once in the private constructor and returned as
 * it is by getRoot; no child views are referenced.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutHotSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutHotSaleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
