/*
 * Holds the LinearLayout root of the order detail coupon item, set once through the private
 * constructor and returned unchanged by getRoot for ViewBinding callers.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopOrderDetailCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopOrderDetailCouponBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
