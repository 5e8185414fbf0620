/*
 * Wraps the ConstraintLayout root of the EasiPlus layout; getRoot returns the final field filled
 * by the private constructor on each call.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutEasiPlusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutEasiPlusBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
