/*
 * Wraps a single LinearLayout as the binding root, storing it once in the constructor and handing
 * back that same instance from getRoot.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFoodDetailFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFoodDetailFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
