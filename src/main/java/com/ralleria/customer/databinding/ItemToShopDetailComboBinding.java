/*
 * Binds a ConstraintLayout root for the shop detail combo item; getRoot returns the final field
 * set in the private constructor, and no child views are exposed.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopDetailComboBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemToShopDetailComboBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
