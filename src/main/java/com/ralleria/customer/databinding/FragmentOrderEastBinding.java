/*
 * Wraps a fragment layout whose root is a LinearLayout and returns that root from getRoot; it
 * binds no child views and does no id lookups.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentOrderEastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentOrderEastBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
