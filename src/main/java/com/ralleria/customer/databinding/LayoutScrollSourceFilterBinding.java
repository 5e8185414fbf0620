/*
 * Holds a LinearLayout as the root of this binding and returns it from getRoot; the field is
 * final, so the root cannot change after construction.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutScrollSourceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutScrollSourceFilterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
