/*
 * Exposes a TwinklingRefreshLayout as a layout's root through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Only the root is held; the private constructor sets it.
 */
public final class FragmentTwkWebBinding implements ViewBinding {
  @NonNull
  private final TwinklingRefreshLayout rootView;

  private FragmentTwkWebBinding(@NonNull TwinklingRefreshLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same final root each time, typed as TwinklingRefreshLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public TwinklingRefreshLayout getRoot() {
    return rootView;
  }
}
