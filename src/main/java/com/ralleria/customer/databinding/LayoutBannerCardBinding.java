/*
 * Holds the RelativeLayout root of the banner card layout, assigned once by the private
 * constructor and returned by getRoot to ViewBinding callers.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutBannerCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutBannerCardBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
