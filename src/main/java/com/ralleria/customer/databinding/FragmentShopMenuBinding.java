/*
 * Holds the LinearLayout root of a fragment layout and returns it from getRoot, exposing no child
 * views and making no id lookups.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShopMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentShopMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
