/*
 * Holds the FrameLayout root of this item in a final field set by the private constructor; getRoot
 * returns that view to satisfy ViewBinding.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 餐具件数
 */
public final class ItemUtensilsConutSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemUtensilsConutSelectBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
