/*
 * Holds a RelativeLayout as the root of a ViewBinding, and getRoot returns that same instance.
 */
package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySearchFoodBinding implements ViewBinding {
    private final @NonNull RelativeLayout rootLayout;

    /**
     * Private, so only code inside this class can create an instance, and the final field keeps
     * the root fixed.
     */
    private ActivitySearchFoodBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull@Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
