/*
 * Holds one FrameLayout as the root and hands it back from getRoot with its concrete type; the
 * binding keeps nothing else.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutReviewRecommendFoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutReviewRecommendFoodsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
