package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root TextView, which the private constructor sets.
 */
public final class ItemCountryInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemCountryInfoBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
