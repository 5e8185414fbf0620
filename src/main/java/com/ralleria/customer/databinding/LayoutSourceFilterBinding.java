/*
 * Keeps the ConstraintLayout root of this layout and hands it out through getRoot as ViewBinding
 * requires; the final field is fixed at construction.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutSourceFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutSourceFilterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
