/*
 * Keeps a RelativeLayout as its root view and returns that view from getRoot, meeting the
 * ViewBinding contract. The constructor is private, so only this class can build one.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 优惠劵使用详情
 */
public final class ItemRedUseDetailBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemRedUseDetailBinding(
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
