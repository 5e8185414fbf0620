/*
 * Wraps a LinearLayout root in a final field and returns the same object from getRoot, without
 * binding any of its child views.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailHeaderWestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderDetailHeaderWestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
