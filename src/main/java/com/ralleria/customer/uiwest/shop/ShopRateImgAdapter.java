/*
 * Binds each string in the list, as an image source, to the row's img_rate view through
 * ImageLoader. The caller supplies the row layout, which must contain that view.
 */
package com.ralleria.customer.uiwest.shop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;

public class ShopRateImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ShopRateImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgRate = helper.getView(R.id.img_rate);
        ImageLoader.loadImageTo(mContext, item, imgRate);
    }
}
