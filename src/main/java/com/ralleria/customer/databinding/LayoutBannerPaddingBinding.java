/*
 * Wraps the RelativeLayout root of the banner padding layout; getRoot returns the final field set
 * in the private constructor, and no children are looked up.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerPaddingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutBannerPaddingBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
