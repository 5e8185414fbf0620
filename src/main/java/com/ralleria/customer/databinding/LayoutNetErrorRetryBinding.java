/*
 * Wraps a RelativeLayout as the root view and exposes it through getRoot, the only ViewBinding
 * member here. The private constructor allows construction only from within this class.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNetErrorRetryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutNetErrorRetryBinding(
            @NonNull RelativeLayout rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
