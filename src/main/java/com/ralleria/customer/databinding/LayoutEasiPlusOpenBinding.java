/*
 * Binds the LinearLayout root of the EasiPlusOpen layout; getRoot returns the view the private
 * constructor assigned, and no child views are bound.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEasiPlusOpenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutEasiPlusOpenBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
