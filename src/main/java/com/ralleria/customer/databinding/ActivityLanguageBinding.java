package com.ralleria.customer.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a RelativeLayout.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    private @NonNull RelativeLayout rootLayout;

    @NonNull@Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
