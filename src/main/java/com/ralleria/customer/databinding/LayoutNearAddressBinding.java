/*
 * Keeps a ConstraintLayout root in a final field and returns that same instance from getRoot, with
 * no references to views nested inside it.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutNearAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNearAddressBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
