/*
 * Carries one ConstraintLayout root, assigned in the private constructor and handed back by
 * getRoot; the binding adds no state beyond that reference.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailDeliveryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutOrderDetailDeliveryInfoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
