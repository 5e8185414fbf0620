/*
 * Holds the RoundRatioFrameLayout root of the photo list item, from the design widget package, in
 * a final field that getRoot returns as the ViewBinding root.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import au.com.ralleria.component.design.widget.RoundRatioFrameLayout;

public final class ItemToShopPhotoListBinding implements ViewBinding {
    @NonNull
    private final RoundRatioFrameLayout rootView;

    private ItemToShopPhotoListBinding(@NonNull RoundRatioFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RoundRatioFrameLayout getRoot() {
        return rootView;
    }
}
