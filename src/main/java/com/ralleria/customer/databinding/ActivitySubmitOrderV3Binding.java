package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the private constructor sets.
 */
public final class ActivitySubmitOrderV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySubmitOrderV3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
