/*
 * Holds a FrameLayout as the root of a ViewBinding, and getRoot returns that same instance.
 */
package com.ralleria.customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
    private final @NonNull FrameLayout rootLayout;

    /**
     * Private, so only code inside this class can create an instance, and the root cannot change
     * after that.
     */
    private ActivityLoginBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull@Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
