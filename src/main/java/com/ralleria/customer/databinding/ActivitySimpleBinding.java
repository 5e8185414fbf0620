/*
 * Implements ViewBinding over a CoordinatorLayout root but has no inflate or bind method of its
 * own; getRoot returns whatever root the private constructor was given.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the private constructor sets.
 */
public final class ActivitySimpleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private ActivitySimpleBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
