/*
 * View-binding holder for the add-order-mark layout that keeps only its root LinearLayout and
 * returns that same instance from getRoot.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitAddOrderMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivitAddOrderMarkBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
