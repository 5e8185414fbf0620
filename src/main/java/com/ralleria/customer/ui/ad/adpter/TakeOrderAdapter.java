/*
 * Shows a list of Adv items in a BaseQuickAdapter. Each row loads the item's image into its ad_img
 * view through ImageLoader, and rows are held by TakeOrderViewHoder.
 */
package com.ralleria.customer.ui.ad.adpter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.utils.ImageLoader;

public class TakeOrderAdapter extends BaseQuickAdapter<Adv, TakeOrderViewHoder> {

    /**
     * Stays null when the one-argument constructor is used, and convert passes this field to
     * ImageLoader as it is.
     */
    private Context context;

    public TakeOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    public TakeOrderAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(TakeOrderViewHoder helper, Adv item) {
        // No listener is given, so the result of the load is not observed here.
        ImageLoader.loadImageToWithListener(context, item.getImage(), helper.getView(R.id.ad_img), null);
    }
}
