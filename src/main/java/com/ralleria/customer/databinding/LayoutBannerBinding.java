/*
 * Keeps the RelativeLayout root of the banner layout; getRoot returns the view that the private
 * constructor stored in a final field.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutBannerBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
