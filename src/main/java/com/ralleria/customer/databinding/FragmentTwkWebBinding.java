package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Only the root is held; it is never assigned here, so getRoot returns null unless set elsewhere.
 */
public final class FragmentTwkWebBinding implements ViewBinding {
  @NonNull
  private TwinklingRefreshLayout rootView;

  @Override
  @NonNull
  public TwinklingRefreshLayout getRoot() {
    return rootView;
  }
}
