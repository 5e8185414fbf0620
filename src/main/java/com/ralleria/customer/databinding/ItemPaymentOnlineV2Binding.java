/*
 * Stores a RelativeLayout as its root and returns that same view from getRoot. Because the
 * constructor is private, instances can be made only from within this class.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 支付方式里面单个的在线支付
 */
public final class ItemPaymentOnlineV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPaymentOnlineV2Binding(
      @NonNull RelativeLayout rootView
      ) {
    this.rootView = rootView;

  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

}
