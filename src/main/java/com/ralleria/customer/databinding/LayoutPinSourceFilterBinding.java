/*
 * Keeps a FrameLayout root in a final field and returns it from getRoot; no views inside that
 * frame are bound here.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPinSourceFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutPinSourceFilterBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
