/*
 * Binds SaleFood items into item_to_store_hot_sale cards. convert loads the resized image with a
 * shop placeholder, fills in the name and act_price, shows a colored label only when the item has
 * label text, and registers cl_root as a clickable child. Unlike HotSaleAdapter, it has a single
 * layout and never binds an original price.
 */
package com.ralleria.customer.widget.hotsale;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.SaleFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;

public class ToStoreHotSaleAdapter extends BaseQuickAdapter<SaleFood, BaseViewHolder> {

    public ToStoreHotSaleAdapter() {
        super(R.layout.item_to_store_hot_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleFood item) {

        ImageView imageView = helper.getView(R.id.iv_sale_food);

        ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.image, 100),
                R.mipmap.default_img_shop, imageView, null);

        helper.setText(R.id.tv_food_name, item.name);
        helper.setText(R.id.tv_act_price, item.act_price);

        AppCompatTextView tvLabel = helper.getView(R.id.tv_label);
        if(item.label != null && !TextUtils.isEmpty(item.label.text)){
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.label.text);
            // An empty text_color falls back to the white text color resource; the background tint
            // is always parsed from background_color.
            tvLabel.setTextColor(TextUtils.isEmpty(item.label.text_color) ? mContext.getColor(R.color.text_white)
                : ColorUtils.parseColor(item.label.text_color));
            tvLabel.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(item.label.background_color)));
        }else{
            // Hiding the label explicitly keeps a recycled holder from showing a previous item's
            // label.
            tvLabel.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.cl_root);
    }

}
