/*
 * Keeps one TextView as the root of this binding, assigned once in the private constructor and
 * handed back unchanged by getRoot for ViewBinding callers.
 */
package com.ralleria.customer.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTabFlowTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemTabFlowTextBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
