package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the private constructor sets.
 */
public final class ActivitySubmitEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivitySubmitEmailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
