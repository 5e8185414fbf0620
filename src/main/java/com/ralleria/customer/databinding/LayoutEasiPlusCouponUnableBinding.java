/*
 * Holds the LinearLayout root of the EasiPlusCouponUnable layout in a final field, set once in the
 * private constructor and returned by getRoot.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEasiPlusCouponUnableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutEasiPlusCouponUnableBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
