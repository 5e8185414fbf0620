/*
 * Wraps the LinearLayout root of the submit order cost item; getRoot returns the view that the
 * private constructor stored in a final field.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopSubmitOrderCostBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopSubmitOrderCostBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
