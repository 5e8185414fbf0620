/*
 * Holds the SmartRefreshLayout root of a fragment layout and returns it from getRoot; the binding
 * references no child views and performs no id lookups.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSrlWebBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  private FragmentSrlWebBinding(@NonNull SmartRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }
}
