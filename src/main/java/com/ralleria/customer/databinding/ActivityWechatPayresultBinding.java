/*
 * View-binding holder that stores only the root LinearLayout of the pay result layout and returns
 * that same instance from getRoot each time.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWechatPayresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  private ActivityWechatPayresultBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
