/*
 * Keeps a FrameLayout as the root view and returns it from getRoot. The constructor is private, so
 * only code within this class can create instances.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WeIndicator3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WeIndicator3Binding(
      @NonNull FrameLayout rootView
      ) {
    this.rootView = rootView;

  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

}
