/*
 * Holds only its LinearLayout root, assigned in the private constructor and returned unchanged
 * from getRoot, with no child view references.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderRefundHitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderRefundHitBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
