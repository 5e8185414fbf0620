/*
 * Exposes a NestedScrollView as a layout's root through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the private constructor sets.
 */
public final class FragmentUploadWechatBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentUploadWechatBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same final root each time, typed as NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
