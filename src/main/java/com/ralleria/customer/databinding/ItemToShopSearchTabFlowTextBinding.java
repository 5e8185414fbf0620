/*
 * Holds the TextView root of a search tab flow text item in a final field; getRoot returns that
 * view so callers reach it through ViewBinding.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopSearchTabFlowTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemToShopSearchTabFlowTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
