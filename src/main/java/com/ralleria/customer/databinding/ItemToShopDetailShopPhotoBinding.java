/*
 * Wraps the RoundRatioFrameLayout that roots the shop detail photo item; getRoot hands back the
 * instance the private constructor saved, and no child views are bound.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.RoundRatioFrameLayout;

public final class ItemToShopDetailShopPhotoBinding implements ViewBinding {
    @NonNull
    private final RoundRatioFrameLayout rootView;

    private ItemToShopDetailShopPhotoBinding(@NonNull RoundRatioFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundRatioFrameLayout getRoot() {
        return rootView;
    }
}
