/*
 * Binds SaleFood items into food cards, with the card layout chosen once at construction from
 * HotStyle. For each item, convert loads the resized image, fills in the name and prices, strikes
 * through the original price and shows or hides a colored label. It also registers cl_root as a
 * clickable child, so the hosting view's child-click listener receives taps on it.
 */
package com.ralleria.customer.widget.hotsale;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.SaleFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;

public class HotSaleAdapter extends BaseQuickAdapter<SaleFood, BaseViewHolder> {

    public enum HotStyle{
        Sale,      // 热卖
        ShopDetail,  // 餐牌页面热卖，中文
        ShopDetailEn // 餐牌页面热卖，英语
    }

    /**
     * The layout is fixed in the constructor, so changing this field later does not switch
     * layouts.
     */
    public HotStyle foodType ;

    public HotSaleAdapter(HotStyle type) {
        // Sale maps to item_pop_food_card, ShopDetail to item_hot_sale, and any other value
        // (ShopDetailEn) to item_hot_sale_foreign; a null type throws NullPointerException here.
        super(type.equals(HotStyle.Sale) ? R.layout.item_pop_food_card :
                type.equals(HotStyle.ShopDetail) ? R.layout.item_hot_sale : R.layout.item_hot_sale_foreign);
        this.foodType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleFood item) {

        ImageView imageView = helper.getView(R.id.iv_sale_food);

        ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.image, 100),
                R.mipmap.default_img_shop, imageView, null);

        helper.setText(R.id.tv_food_name, item.name);
        helper.setText(R.id.tv_act_price, item.act_price);

        helper.setText(R.id.tv_price, item.price);
        // setGone shows the view when its flag is true, so the original price appears only when it
        // is non-empty.
        helper.setGone(R.id.tv_price, !TextUtils.isEmpty(item.price));
        TextView tvPrice = helper.getView(R.id.tv_price);
        // setFlags replaces every paint flag, so anti-aliasing has to be set again alongside the
        // strike-through.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        AppCompatTextView tvLabel = helper.getView(R.id.tv_label);
        if(item.label != null && !TextUtils.isEmpty(item.label.text)){
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.label.text);
            tvLabel.setTextColor(TextUtils.isEmpty(item.label.text_color) ? mContext.getColor(R.color.text_white)
                : ColorUtils.parseColor(item.label.text_color));
            tvLabel.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(item.label.background_color)));
        }else{
            // Holders are recycled, so without this a label bound for an earlier item would stay
            // visible.
            tvLabel.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.cl_root);
    }

}
