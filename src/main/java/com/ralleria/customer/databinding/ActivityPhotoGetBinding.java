/*
 * Holds a LinearLayout as the root of a ViewBinding, and getRoot returns that same instance.
 */
package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityPhotoGetBinding implements ViewBinding {
    private final @NonNull LinearLayout rootLayout;

    /**
     * Private, so only code inside this class can create an instance, and the root cannot change
     * after that.
     */
    private ActivityPhotoGetBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull@Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
