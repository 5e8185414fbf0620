/*
 * Holds the FrameLayout root of the AutoView layout in a final field, returned by getRoot as the
 * ViewBinding root with no child views bound.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAutoViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutAutoViewBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
