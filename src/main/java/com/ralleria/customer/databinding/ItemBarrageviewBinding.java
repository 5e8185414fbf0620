/*
 * Exposes a RelativeLayout as a layout's root through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the private constructor sets.
 */
public final class ItemBarrageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemBarrageviewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same final root each time, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
