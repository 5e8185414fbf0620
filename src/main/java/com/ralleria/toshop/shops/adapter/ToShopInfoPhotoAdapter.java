/*
 * Shows shop photos in cells with a 150-resized image and a 100x80 placeholder. The list is capped
 * at five entries when it is handed to the adapter.
 */
package com.ralleria.toshop.shops.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.toshop.model.ToShopPhotoDTO;
import com.ralleria.customer.utils.ImageLoader;

import java.util.List;

public class ToShopInfoPhotoAdapter extends BaseQuickAdapter<ToShopPhotoDTO.ShopImageDTO, BaseViewHolder> {

    public ToShopInfoPhotoAdapter() {
        super(R.layout.customer_toshop_goods_photo_item);
    }


    @Override
    public void setNewData(@Nullable List<ToShopPhotoDTO.ShopImageDTO> data) {
        // For example, 8 images bind only the first 5. subList is a view backed by the caller's
        // list rather than a copy, and a null list is passed straight to the base class.
        if (data != null && data.size() > 5) {
            super.setNewData(data.subList(0, 5));
        } else {
            super.setNewData(data);
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, ToShopPhotoDTO.ShopImageDTO shopImageDTO) {
        ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(shopImageDTO.image,150),R.drawable.placeholder_100x80,holder.getView(R.id.iv_toshop_photo),null);
    }

}
