/*
 * Renders a shop menu as a mixed list of category headers and food rows. convert dispatches on
 * each row's view type and casts the item to a category or a food, so every item's type must match
 * the number it reports. Food rows read the shared cart to show how many of that food are already
 * chosen. Prices are formatted with currencySymbol, which callers change through setCurrencySymbol
 * before rows are bound.
 */
package com.ralleria.customer.uiwest.shop;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.List;

public class ShopDetailAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {
    /**
     * Prefix for every price shown; rows already on screen keep the old symbol until they are
     * bound again.
     */
    public String currencySymbol = "$";
    public ShopDetailAdapter(List<T> data) {
        super(data);

        // Type 0 maps to category headers and type 1 to food rows; convert switches on the same
        // numbers.
        addItemType(0, R.layout.item_shop_menu_category);
        addItemType(1, R.layout.item_shop_detail);
        // Stable ids stay off, since getItemId gives no per-row id.
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item == null) {
            return;
        }
        // A view type other than 0 or 1 binds nothing and leaves the row as inflated.
        switch (helper.getItemViewType()){
            case 0:
                bindCategory(helper, (ShopData.CategoryData) item);
                break;
            case 1:
                bindFood(helper, (ShopFood) item);
                break;
        }
    }

    private void bindCategory(BaseViewHolder helper, ShopData.CategoryData category) {
        helper.setText(R.id.category_name, category.name);
    }

    private void bindFood(BaseViewHolder helper, ShopFood food) {
        if (food == null) {
            return;
        }

        helper.setText(R.id.food_name, food.name);
        helper.setText(R.id.food_desc, food.desc);
        helper.setText(R.id.act_text, food.act_text);
        // The limit text is always set, but it stays hidden unless the food has a deal and a
        // positive limit.
        helper.setText(R.id.limit_tip, mContext.getString(R.string.shop_food_limit, food.act_limit));
        helper.setGone(R.id.act_text, !TextUtils.isEmpty(food.act_text) && food.hasAct());
        helper.setGone(R.id.limit_tip, food.act_limit > 0 && food.hasAct());
        // The count is looked up in the cart by shop id and food id, so the badge shows only once
        // at least one is in the cart.
        int count = OrderCartManager.getInstance().getFoodCount(food.shop_id, food.id);
        helper.setGone(R.id.addition, count > 0);
        helper.setText(R.id.addition, count + "");

        if (food.hasAct()) {//活动价格[后面是有删除线的原价]
            String actPrice = TextFormatUtils.formatDoubleWithPrefix(currencySymbol, food.group_price_exclusive_packaging_cost);
            String price = TextFormatUtils.formatDoubleWithPrefix(currencySymbol, food.price_exclusive_packaging_cost);
            // Multi-SKU foods with options wrap the price in the up_price string, and the other
            // branch does the same.
            if (food.hasOption() && food.is_mult_sku) {
                actPrice = mContext.getString(R.string.mall_shop_up_price, actPrice);
            }
            // Two spaces separate the prices, which is why the original price's spans start at
            // actPrice.length() + 2. For a 5-character deal price in a 12-character string, the
            // struck, smaller span covers 7 to 12 and the deal price colour covers 0 to 5.
            SpannableString spanString = new SpannableString(actPrice + "  " + price);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();//删除线
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ColorUtils.parseColor("#FF3427"));
            ForegroundColorSpan greySpan = new ForegroundColorSpan(ColorUtils.parseColor("#CDCBC7"));
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
            spanString.setSpan(strikethroughSpan, actPrice.length() + 2, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sizeSpan, actPrice.length() + 2, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(greySpan, actPrice.length() + 2, spanString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanString.setSpan(redSpan, 0, actPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.food_price, spanString);
        } else {//无折扣[只有一个价格]
            if (food.hasOption() && food.is_mult_sku) {
                String price = TextFormatUtils.formatDoubleWithPrefix(currencySymbol, food.price_exclusive_packaging_cost);
                String actPrice = mContext.getString(R.string.mall_shop_up_price, price);
                helper.setText(R.id.food_price, actPrice);
            } else {
                String price = TextFormatUtils.formatDoubleWithPrefix(currencySymbol, food.price_exclusive_packaging_cost);
                helper.setText(R.id.food_price, price);
            }
        }

        // Only the first image is shown, requested at size 100, and the picture area is hidden
        // when the list is null or empty.
        if (food.images == null || food.images.size() == 0) {
            helper.setGone(R.id.pic_container, false);
        } else {
            helper.setGone(R.id.pic_container, true);
            ImageView icon = helper.getView(R.id.pic_icon);
            String url = ImageLoader.getResizedImageUrl(food.images.get(0), 100);
            ImageLoader.loadImageWithListener(mContext, url, R.drawable.gallery_placeholder_small, icon, null);
        }

        // The favourite tag is loaded directly as an image URL, without resizing.
        ImageView userFavIcon = helper.getView(R.id.shop_user_fav_icon);
        if (TextUtils.isEmpty(food.user_favorite_tag)) {
            userFavIcon.setVisibility(View.GONE);
        } else {
            userFavIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(mContext, food.user_favorite_tag, userFavIcon, null);
        }
    }
}
