package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the private constructor sets.
 */
public final class ActivityShopDetailV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityShopDetailV2Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
