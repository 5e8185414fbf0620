/*
 * Stores a CardView as the root view and returns it unchanged from getRoot. The private
 * constructor means instances can only come from within this class.
 */
package com.ralleria.customer.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemRedInvalidBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    private ItemRedInvalidBinding(
            @NonNull CardView rootView
    ) {
        this.rootView = rootView;

    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

}
