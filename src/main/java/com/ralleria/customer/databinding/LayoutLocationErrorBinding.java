/*
 * Stores a RelativeLayout root once in the private constructor and returns the same instance from
 * getRoot; no inner views are bound here.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLocationErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutLocationErrorBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
