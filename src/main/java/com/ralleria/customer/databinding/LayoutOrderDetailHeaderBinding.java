/*
 * Stores a LinearLayout as the root view and returns that view from getRoot, as ViewBinding
 * requires. Because the constructor is private, only code inside this class can create one.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 包含在orderdetail里面的头部
 */
public final class LayoutOrderDetailHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutOrderDetailHeaderBinding(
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
