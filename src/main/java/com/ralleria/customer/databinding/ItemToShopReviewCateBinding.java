/*
 * Holds a single TextView as the root of the ReviewCate item, stored by the private constructor
 * and returned by getRoot for ViewBinding callers.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopReviewCateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemToShopReviewCateBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
