/*
 * Holds the LinearLayout root of the goods detail suitable shop item; getRoot implements
 * ViewBinding by returning the view stored in the constructor, and no children are bound.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopGoodsDetailSuitableShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopGoodsDetailSuitableShopBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
