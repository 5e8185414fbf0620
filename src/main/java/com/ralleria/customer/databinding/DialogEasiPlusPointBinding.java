/*
 * Stores one LinearLayout root via the private constructor and returns it from getRoot, without
 * holding any child views.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogEasiPlusPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogEasiPlusPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
