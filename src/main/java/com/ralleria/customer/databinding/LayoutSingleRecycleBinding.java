/*
 * Holds a StateLayout as the root of the binding and returns it from getRoot with that type; the
 * final field is set once by the private constructor.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import easi.customer.statelayout.StateLayout;

public final class LayoutSingleRecycleBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  private LayoutSingleRecycleBinding(@NonNull StateLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }
}
