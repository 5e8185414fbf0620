/*
 * Holds a TextView as the root of the ItemTipSur binding; getRoot satisfies ViewBinding by
 * returning the view the constructor stored in a final field.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTipSurBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTipSurBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
