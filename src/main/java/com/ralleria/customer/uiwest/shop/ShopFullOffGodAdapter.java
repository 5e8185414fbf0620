/*
 * Binds discounted ShopFood items to rows of a quick adapter. Each row shows the name and
 * description, activity tags, the quantity already in the cart, and one or two prices prefixed
 * with currencySymbol. It also loads a favourite image when the item has one. Every view's
 * visibility is set on each bind, because rows are recycled and must not keep a previous item's
 * state.
 */
package com.ralleria.customer.uiwest.shop;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;

public class ShopFullOffGodAdapter extends BaseQuickAdapter<ShopFood, BaseViewHolder> {


    public String currencySymbol;

    public ShopFullOffGodAdapter(String currencySymbol) {
        super(R.layout.item_shop_full_off_god);
        this.currencySymbol = "$";
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopFood item) {
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_food_name, item.name);
        helper.setText(R.id.tv_food_desc, item.desc);

        // setGone shows a view when the flag is true and hides it otherwise, so an empty
        // description leaves no blank line.
        helper.setGone(R.id.tv_food_desc, !TextUtils.isEmpty(item.desc));

        helper.setText(R.id.tv_shop_tag, item.act_text);
        helper.setText(R.id.tv_shop_tag_limit, mContext.getString(R.string.shop_food_limit_count_tag, item.act_limit));

        helper.setGone(R.id.tv_shop_tag, !TextUtils.isEmpty(item.act_text) && item.hasAct());
        // Both tags need an active activity: the text tag also needs act_text, and the limit tag
        // needs act_limit above 0.
        helper.setGone(R.id.tv_shop_tag_limit, item.act_limit > 0 && item.hasAct());

        // The count is read from the cart manager at bind time, so the badge changes only when the
        // row is rebound.
        int count = OrderCartManager.getInstance().getFoodCount(item.shop_id, item.id);
        helper.setGone(R.id.tv_food_count, count > 0);
        helper.setText(R.id.tv_food_count, count + "");


        // With an activity, the row shows the group price in red, two spaces, then the regular
        // price struck through, grey and at 70% size. For example, if priceSecond is 5 characters,
        // the red span covers indices 0–4, the spaces sit at 5–6, and the grey span runs from 7 to
        // the end.
        if (item.hasAct()) {
            String priceSecond = TextFormatUtils.formatPrefixedFloat(currencySymbol, item.group_price_exclusive_packaging_cost);
            String priceFirst = TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price_exclusive_packaging_cost);
            SpannableString ss = new SpannableString(priceSecond + "  " + priceFirst);
            StrikethroughSpan ss_strikeThrough = new StrikethroughSpan();
            ForegroundColorSpan ss_firstColor = new ForegroundColorSpan(ColorUtils.parseColor("#FF3427"));//FF3427
            ForegroundColorSpan ss_secondColor = new ForegroundColorSpan(ColorUtils.parseColor("#CDCBC7"));
            RelativeSizeSpan rs = new RelativeSizeSpan(0.7f);
            ss.setSpan(ss_strikeThrough, priceSecond.length() + 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(rs, priceSecond.length() + 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(ss_secondColor, priceSecond.length() + 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(ss_firstColor, 0, priceSecond.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_food_price_count, ss);
        } else {
            helper.setText(R.id.tv_food_price_count, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price_exclusive_packaging_cost));
        }

        ImageView ivFav = helper.getView(R.id.iv_fav);
        // An empty or null tag hides the icon; otherwise the tag is loaded as an image into it.
        if (TextUtils.isEmpty(item.user_favorite_tag)) {
            ivFav.setVisibility(View.GONE);
        } else {
            ivFav.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(mContext, item.user_favorite_tag, ivFav, null);
        }

    }

}
