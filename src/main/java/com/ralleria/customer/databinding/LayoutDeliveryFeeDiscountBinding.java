/*
 * Keeps the LinearLayout root of the delivery fee discount layout; getRoot returns the view stored
 * by the private constructor for callers using ViewBinding.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeliveryFeeDiscountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDeliveryFeeDiscountBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
