/*
 * Binds shop image beans to one of three row layouts chosen by each bean's item type: a named
 * photo tile, a goods row or a dish row. The two list rows only toggle their "none" title.
 */
package com.ralleria.toshop.shops.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.toshop.model.ToShopPhotoBean;

public class ToShopPhotoAdapter extends BaseMultiItemQuickAdapter<ToShopPhotoBean.ShopImageBean,BaseViewHolder> {

    public ToShopPhotoAdapter() {
        // The adapter starts with no data, and beans are supplied later.
        super(null);
        addItemType(0, R.layout.customer_item_photo_list);
        addItemType(1, R.layout.customer_item_have_goods_list);
        addItemType(2, R.layout.customer_item_have_dish_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ToShopPhotoBean.ShopImageBean photoBean) {
        if(holder.getItemViewType() == 0){
            holder.setText(R.id.tv_photo_name,photoBean.name);
            // Type 0 shows the name and loads the image resized to 100, with a 75x75 placeholder.
            ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(photoBean.image,100),R.drawable.placeholder_75x75,holder.getView(R.id.iv_photo),null);
        }else if(holder.getItemViewType() == 1){
            // setGone shows the title only when isNone is true and hides it otherwise; type 2 does
            // the same for the dish title.
            holder.setGone(R.id.tv_none_goods_title,photoBean.isNone);
        }else if(holder.getItemViewType() == 2){
            holder.setGone(R.id.tv_none_dish_title,photoBean.isNone);
        }
    }
}
