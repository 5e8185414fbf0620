/*
 * Keeps the ConstraintLayout root of a review list item; getRoot returns the final field assigned
 * in the private constructor, and no child views are looked up.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopReviewListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemToShopReviewListBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
