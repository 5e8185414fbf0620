/*
 * Wraps the LinearLayout root of the photo shop item; getRoot returns the view stored in the
 * private constructor, and no child views are exposed.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemToShopPhotoShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ItemToShopPhotoShopBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
