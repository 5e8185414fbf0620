/*
 * Wraps the RelativeLayout root of this layout; getRoot returns the instance the private
 * constructor stored in the final field.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSortFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutSortFilterBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
