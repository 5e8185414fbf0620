/*
 * Holds the StateLayout root of a fragment layout and returns it from getRoot; no child views are
 * referenced and no id lookups are made.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import easi.customer.statelayout.StateLayout;

public final class FragmentRateDeliveryWestBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  private FragmentRateDeliveryWestBinding(@NonNull StateLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }
}
