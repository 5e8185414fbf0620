/*
 * Wraps the LinearLayout root of the AutoNext layout; the private constructor assigns it once and
 * getRoot returns it on every call.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAutoNextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutAutoNextBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
