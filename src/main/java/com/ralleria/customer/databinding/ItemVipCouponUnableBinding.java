/*
 * Keeps the CardView root of the VIP coupon unable item; getRoot returns the card stored by the
 * private constructor, and no children are bound.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemVipCouponUnableBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ItemVipCouponUnableBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
