/*
 * Holds a ConstraintLayout as the root of a ViewBinding, and getRoot returns that same instance.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRegisterBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootLayout;

    /**
     * Private, so only code inside this class can create an instance, and the final field keeps
     * the root fixed once set.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull@Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
