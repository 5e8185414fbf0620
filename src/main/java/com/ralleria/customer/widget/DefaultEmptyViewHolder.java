/*
 * Passes the given view straight to BaseViewHolder and adds no state or behaviour, giving
 * empty-state views a holder type of their own.
 */
package com.ralleria.customer.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of the view a list shows while it has no items.
 */
public class DefaultEmptyViewHolder extends BaseViewHolder {

    public DefaultEmptyViewHolder(View view) {
        super(view);
    }
}
