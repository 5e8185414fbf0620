/*
 * Wraps the LinearLayout root of the opening time item; getRoot returns the view the private
 * constructor stored, and nothing else is bound.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopOpenTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopOpenTimeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
