/*
 * Keeps one ImageView as its root view and hands it back from getRoot, as ViewBinding requires.
 * The constructor is private, so only this class creates instances.
 */
package com.ralleria.customer.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemPowerByPayInfoBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private ItemPowerByPayInfoBinding(
            @NonNull ImageView rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

}
