/*
 * Wraps a single TextView as this binding's root; the private constructor stores it in a final
 * field and getRoot returns that same view on each call.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTabFlowShopTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTabFlowShopTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
