/*
 * Holds a FrameLayout root and returns the same view from getRoot. Its private constructor means
 * instances can be made only from inside this class.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewItemPromotionUnableInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private NewItemPromotionUnableInfoBinding(
      @NonNull FrameLayout rootView
      ) {
    this.rootView = rootView;

  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
