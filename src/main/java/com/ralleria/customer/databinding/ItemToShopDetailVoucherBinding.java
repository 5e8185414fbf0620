/*
 * Keeps the ConstraintLayout root of this voucher item in a final field set by the private
 * constructor, so getRoot returns the same view each time it is called.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 店铺详情中优惠券
 */
public final class ItemToShopDetailVoucherBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemToShopDetailVoucherBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
