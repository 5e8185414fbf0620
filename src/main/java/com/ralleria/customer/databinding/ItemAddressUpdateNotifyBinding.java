/*
 * Presents a FrameLayout as a layout's root through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the private constructor sets.
 */
public final class ItemAddressUpdateNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAddressUpdateNotifyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Always returns the one final root, typed as FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
