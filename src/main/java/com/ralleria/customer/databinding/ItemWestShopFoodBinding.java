/*
 * Holds the LinearLayout root of the WestShopFood item in a final field; getRoot hands back that
 * same view for ViewBinding callers.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWestShopFoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemWestShopFoodBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
