/*
 * Holds the RelativeLayout root of a fragment layout and returns it from getRoot; it exposes no
 * child views and performs no id lookups.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentOrderListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
