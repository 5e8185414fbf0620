/*
 * Binds the ConstraintLayout root of the ClipEasiPlusLine layout; the private constructor stores
 * it in a final field and getRoot returns that same instance.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutClipEasiPlusLineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutClipEasiPlusLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
