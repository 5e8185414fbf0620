/*
 * Holds the FrameLayout that roots this layout and exposes it through getRoot; the reference is
 * final and fixed by the private constructor.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutShopHotSaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutShopHotSaleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
