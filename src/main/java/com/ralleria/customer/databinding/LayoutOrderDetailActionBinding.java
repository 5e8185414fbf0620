/*
 * Holds a HorizontalScrollView as the root and returns it from getRoot with that type, so
 * scrolling calls need no cast; no child views are bound.
 */
package com.ralleria.customer.databinding;

import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailActionBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  private LayoutOrderDetailActionBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
