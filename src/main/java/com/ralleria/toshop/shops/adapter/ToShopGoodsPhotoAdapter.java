/*
 * Loads each combo image entry into one photo cell, requesting the URL resized to 150 and showing
 * a 100x80 placeholder while it loads.
 */
package com.ralleria.toshop.shops.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.toshop.model.ToShopComboDetailBean;

public class ToShopGoodsPhotoAdapter extends BaseQuickAdapter<ToShopComboDetailBean.ImageList, BaseViewHolder> {

    public ToShopGoodsPhotoAdapter() {
        super(R.layout.customer_toshop_goods_photo_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopComboDetailBean.ImageList url) {
        ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(url.getImage(),150),R.drawable.placeholder_100x80,holder.getView(R.id.iv_toshop_photo),null);
    }
}
