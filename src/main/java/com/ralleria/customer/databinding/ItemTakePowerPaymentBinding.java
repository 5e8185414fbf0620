/*
 * Holds a RelativeLayout as the root view and returns the same view from getRoot, as ViewBinding
 * requires. With a private constructor, only this class can create instances.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 支付方式列表item
 */
public final class ItemTakePowerPaymentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemTakePowerPaymentBinding(
            @NonNull RelativeLayout rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
