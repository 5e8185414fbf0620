/*
 * Stores a ConstraintLayout as its root and returns that view from getRoot for ViewBinding. The
 * private constructor limits creation to code inside this class.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WeIndicator2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private WeIndicator2Binding(
      @NonNull ConstraintLayout rootView
      ) {
    this.rootView = rootView;

  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
