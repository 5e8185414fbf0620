/*
 * Binds shop photos, loading each image into the row's image view with default_shop_photo as
 * placeholder.
 */
package com.ralleria.customer.ui.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.ShopImage;
import com.ralleria.customer.utils.ImageLoader;

public class ShopPhotoAdapter extends BaseQuickAdapter<ShopImage, BaseViewHolder> {

    public ShopPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopImage item) {
        ImageLoader.loadImageWithListener(mContext, item.getImage(), R.drawable.default_shop_photo, helper.getView(R.id.image_view), null);
    }
}
