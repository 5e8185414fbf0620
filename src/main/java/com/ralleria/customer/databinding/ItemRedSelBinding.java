/*
 * Holds a CardView root and returns it from getRoot for ViewBinding. The constructor is private,
 * so construction is limited to this class.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRedSelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemRedSelBinding(
      @NonNull CardView rootView
      ) {
    this.rootView = rootView;

  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

}
