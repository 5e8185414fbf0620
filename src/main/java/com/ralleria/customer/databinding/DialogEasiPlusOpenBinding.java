/*
 * Wraps a ConstraintLayout root and no other view; getRoot returns the exact instance passed to
 * the private constructor, typed as ConstraintLayout.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogEasiPlusOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogEasiPlusOpenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
