/*
 * View-binding holder that stores only the root RelativeLayout of the choose-language layout and
 * returns that same instance from getRoot each time.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  private LayoutChooseLanguageBinding(@NonNull RelativeLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
