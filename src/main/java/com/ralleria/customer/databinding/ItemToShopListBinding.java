/*
 * Holds the FrameLayout root of a shop list item in a final field and returns that same view from
 * getRoot, as ViewBinding requires.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemToShopListBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
