/*
 * Keeps a FrameLayout as the root view and returns it from getRoot, as ViewBinding requires. The
 * constructor is private, so only this class can create instances.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NewItemPromotionAbleInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private NewItemPromotionAbleInfoBinding(
            @NonNull FrameLayout rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

}
