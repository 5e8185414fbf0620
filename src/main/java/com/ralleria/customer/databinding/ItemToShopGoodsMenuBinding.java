/*
 * Binds only the ConstraintLayout root of the goods menu item, assigned once in the private
 * constructor and returned by getRoot; no child views are looked up.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopGoodsMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemToShopGoodsMenuBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
