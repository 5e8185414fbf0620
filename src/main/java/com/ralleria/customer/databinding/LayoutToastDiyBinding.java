/*
 * Holds a LinearLayout as its root view and returns it from getRoot for ViewBinding. The
 * constructor is private, so instances can be made only from within this class.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutToastDiyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutToastDiyBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
