/*
 * Binds the LinearLayout root of the photo goods item; the private constructor stores it and
 * getRoot hands back that same instance on each call.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopPhotoGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopPhotoGoodsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
