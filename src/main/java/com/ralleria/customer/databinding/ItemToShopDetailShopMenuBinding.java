/*
 * Holds a RoundRatioFrameLayout from the design widget package as the root of the shop detail menu
 * item, stored once in a final field and returned by getRoot.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.RoundRatioFrameLayout;

public final class ItemToShopDetailShopMenuBinding implements ViewBinding {
    @NonNull
    private final RoundRatioFrameLayout rootView;

    private ItemToShopDetailShopMenuBinding(@NonNull RoundRatioFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundRatioFrameLayout getRoot() {
        return rootView;
    }
}
