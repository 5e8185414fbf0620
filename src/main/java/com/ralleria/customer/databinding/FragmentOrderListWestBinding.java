/*
 * Keeps the SmartRefreshLayout root of a fragment layout and hands it back from getRoot; the
 * binding references no child views and performs no lookups.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderListWestBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  private FragmentOrderListWestBinding(@NonNull SmartRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }
}
