/*
 * Keeps the LinearLayout root of the active item in the shop list; getRoot returns the final field
 * that the private constructor filled.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopListActiveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopListActiveBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
