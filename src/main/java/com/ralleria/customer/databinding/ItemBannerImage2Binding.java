/*
 * Exposes a CardView as a layout's root through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root, which the private constructor sets.
 */
public final class ItemBannerImage2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemBannerImage2Binding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same final root each time, typed as CardView so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
