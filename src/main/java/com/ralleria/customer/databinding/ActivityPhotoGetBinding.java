package com.ralleria.customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a LinearLayout.
 */
public final class ActivityPhotoGetBinding implements ViewBinding {
    private @NonNull LinearLayout rootLayout;

    @NonNull@Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
