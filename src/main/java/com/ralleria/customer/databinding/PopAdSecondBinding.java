/*
 * Wraps a RelativeLayout root and returns it from getRoot for ViewBinding. The constructor is
 * private, so construction is possible only within this class.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 广告弹窗布局
 */
public final class PopAdSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PopAdSecondBinding(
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
