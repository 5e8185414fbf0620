/*
 * Binds a layout whose root is a LinearLayout and keeps no reference to its children.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FullOffGodProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so only code in this class can create one.
   */
  private FullOffGodProgressbarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
