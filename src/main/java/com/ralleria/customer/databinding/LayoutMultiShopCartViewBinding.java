/*
 * Stores a FrameLayout as the root and returns it from getRoot with its concrete type; no child
 * views are looked up or kept.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMultiShopCartViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutMultiShopCartViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
