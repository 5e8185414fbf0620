/*
 * Wraps a LinearLayout root and gives it back unchanged from getRoot; the binding holds no other
 * state and no child view references.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMapInfoWindowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
