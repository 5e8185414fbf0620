/*
 * Keeps a single LinearLayout root, set by the private constructor and exposed only through
 * getRoot, with no child view fields.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOrderDetailTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
