/*
 * The root of this layout is a single TextView, which getRoot returns; since a TextView holds no
 * children, the binding has nothing else to look up.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutToShopTemplateContentTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutToShopTemplateContentTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
