/*
 * Holds the ConstraintLayout root of the ClipShopCouponLine layout in a final field; getRoot
 * returns it unchanged, satisfying ViewBinding without exposing any child view.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutClipShopCouponLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutClipShopCouponLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
