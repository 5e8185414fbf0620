/*
 * Uses a single TextView as the whole root, stored once and returned from getRoot typed as
 * TextView, so text calls need no cast.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPhotoWaterMaskBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutPhotoWaterMaskBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
