/*
 * Holds a single LinearLayout root, set in the private constructor and returned from getRoot, and
 * exposes no child views of that layout.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMapInfoWindowWithbgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMapInfoWindowWithbgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
