/*
 * Keeps a FrameLayout as its only view; the private constructor sets it and getRoot returns that
 * same instance.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogCouponDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogCouponDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
