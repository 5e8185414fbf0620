/*
 * Keeps the RelativeLayout root of the error retry layout; getRoot returns that view, stored once
 * in a final field by the private constructor.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutErrorRetryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutErrorRetryBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
