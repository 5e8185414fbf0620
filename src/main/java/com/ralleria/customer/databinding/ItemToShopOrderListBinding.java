/*
 * Keeps the CardView root of an order list item in a final field; getRoot returns it so callers
 * reach the card through the ViewBinding interface.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopOrderListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ItemToShopOrderListBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
