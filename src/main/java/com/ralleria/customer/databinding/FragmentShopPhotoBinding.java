/*
 * Wraps a fragment layout rooted at a RelativeLayout and returns that root from getRoot; no child
 * views are bound or looked up.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShopPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentShopPhotoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
