/*
 * Row holder for TakeOrderAdapter that adds nothing to BaseViewHolder.
 */
package com.ralleria.customer.ui.ad.adpter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class TakeOrderViewHoder extends BaseViewHolder {
    public TakeOrderViewHoder(View view) {
        super(view);

    }
}
