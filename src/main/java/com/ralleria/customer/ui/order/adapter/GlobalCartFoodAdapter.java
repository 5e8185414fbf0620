/*
 * Draws one food line of a shop in the global cart: picture, quantity, name, current and
 * struck-through original price, option text and change message. Items of type change get a grey
 * row and a change label. Items flagged change_structure show an extra view and have their texts
 * dimmed. The whole content area is registered for child clicks.
 */
package com.ralleria.customer.ui.order.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.globalcart.GlobalCartFoodItem;
import com.ralleria.customer.utils.ImageLoader;

public class GlobalCartFoodAdapter extends BaseQuickAdapter<GlobalCartFoodItem, BaseViewHolder> {

    public GlobalCartFoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GlobalCartFoodItem item) {
        ImageView foodImageIv = helper.getView(R.id.iv_goods);
        // iv_alcohol follows the image: it appears only when item.image is non-empty.
        helper.setVisible(R.id.iv_alcohol, !TextUtils.isEmpty(item.image));
        if (!TextUtils.isEmpty(item.image)) {
            // Requests a resized image at 100. Without an image, the default picture is shown.
            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.image, 100), R.drawable.default_rect_image, foodImageIv, null);
        } else {
            foodImageIv.setImageResource(R.drawable.default_rect_image);
        }
        TextView change_item_qty = helper.getView(R.id.tv_purchase_quantity);
        TextView tvFoodName = helper.getView(R.id.tv_food_name);
        change_item_qty.setText(String.valueOf(item.count));
        TextView tvGoodsChange = helper.getView(R.id.tv_goods_change);
        // The comparison is exact and null-safe, so a null type or any other string gives a white
        // row with no label.
        tvGoodsChange.setVisibility(TextUtils.equals("change", item.type) ? View.VISIBLE : View.GONE);
        helper.setBackgroundColor(R.id.cl_food_item_container, TextUtils.equals("change", item.type) ? mContext.getColor(R.color.color_F0F0F0) : mContext.getColor(R.color.white));
        tvFoodName.setText(item.name);
        TextView price = helper.getView(R.id.tv_now_price);
        // Current and original prices are each hidden when empty, and setText still runs so a
        // recycled view never keeps an earlier price.
        helper.setGone(R.id.tv_now_price, !TextUtils.isEmpty(item.total_price));
        helper.setText(R.id.tv_now_price, item.total_price);
        helper.setGone(R.id.tv_original_price, !TextUtils.isEmpty(item.original_total_price));
        helper.setText(R.id.tv_original_price, item.original_total_price);
        TextView originPrice = helper.getView(R.id.tv_original_price);
        // setFlags replaces every paint flag with strike-through plus anti-alias, so the original
        // price is always drawn crossed out.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        helper.setGone(R.id.tv_options, !TextUtils.isEmpty(item.item_describe));
        helper.setText(R.id.tv_options, item.item_describe);
        helper.setGone(R.id.tv_change_message, !TextUtils.isEmpty(item.change_message));
        helper.setText(R.id.tv_change_message, item.change_message);
        helper.setGone(R.id.view_gloabl_cart_item_structure, item.change_structure);
        // Both branches set alpha, because a recycled holder would otherwise keep 0.3 from an
        // earlier item with change_structure set.
        if (item.change_structure) {
            change_item_qty.setAlpha(0.3f);
            tvFoodName.setAlpha(0.3f);
            price.setAlpha(0.3f);
            originPrice.setAlpha(0.3f);
            tvGoodsChange.setAlpha(0.3f);
        } else {
            change_item_qty.setAlpha(1f);
            tvFoodName.setAlpha(1f);
            price.setAlpha(1f);
            originPrice.setAlpha(1f);
            tvGoodsChange.setAlpha(1f);
        }
        helper.addOnClickListener(R.id.rl_global_card_content);
    }

}
