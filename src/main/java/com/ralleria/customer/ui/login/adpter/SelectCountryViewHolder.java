/*
 * View holder type for the city and country adapters; it adds nothing to BaseViewHolder.
 */
package com.ralleria.customer.ui.login.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class SelectCountryViewHolder extends BaseViewHolder {
    public SelectCountryViewHolder(View view) {
        super(view);
    }
}
