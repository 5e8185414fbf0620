package com.ralleria.customer.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the action row root typed as HorizontalScrollView, so no cast is needed.
 */
public final class LayoutOrderDetailActionBinding implements ViewBinding {
  @NonNull
  private HorizontalScrollView rootView;

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
