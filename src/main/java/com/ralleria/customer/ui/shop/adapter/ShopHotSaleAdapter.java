/*
 * Binds a horizontal-style list of hot-selling foods in one of two layouts, chosen once from
 * HotStyle at construction. Each row shows an image, an optional colored sale label, the current
 * and struck-through prices, and a SimpleAmountView tied to OrderCartManager. A tap on the amount
 * view either adds the food to the cart and reports it to ShopCartTracker with the source
 * "hotsale", or, for foods with option groups, asks the registered listener to open options for
 * that row. setBaseData supplies the currency, shop data and ordering flag that convert reads on
 * each bind.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ColorUtils;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.FixRatioImageViewV2;
import com.ralleria.customer.widget.SimpleAmountView;
import com.sdata.ShopCartTracker;

public class ShopHotSaleAdapter extends BaseQuickAdapter<ShopFood, BaseViewHolder> {
    public String currencySymbol = "$";
    public String currencySymbolISO;
    /**
     * When false, amount views are INVISIBLE, keeping row sizes unchanged.
     */
    private boolean isCanOrder = true;
    public String shopName;
    public String shopType;
    /**
     * Besides the layout choice, convert branches on this to pick the image view type and
     * placeholder.
     */
    public HotStyle foodType;
    private ShopHotSaleListener shopHotSaleListener;

    public enum HotStyle {Small, Large}

    public ShopHotSaleAdapter(HotStyle foodType) {
        // The layout is fixed here; Small uses the small hot-sale layout, anything else the large
        // one.
        super(foodType.equals(HotStyle.Small) ? R.layout.item_shop_hot_sale_small : R.layout.item_shop_hot_sale_large);
        this.foodType = foodType;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencySymbolISO() {
        return currencySymbolISO;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopType() {
        return shopType;
    }

    /**
     * Implemented by the host to open the option picker for foods that need one instead of a
     * direct add.
     */
    public interface ShopHotSaleListener {
        void onOptionsRequested(int position);
    }

    /**
     * Nothing is refreshed here, so call it before rows bind or refresh the list afterwards.
     */
    public void setBaseData(String currencySymbol, boolean isCanOrder, String shopName, String shopType, String currencySymbolISO) {
        this.currencySymbol = currencySymbol;
        this.currencySymbolISO = currencySymbolISO;
        this.shopName = shopName;
        this.shopType = shopType;
        this.isCanOrder = isCanOrder;
    }

    public void setShopHotSaleListener(ShopHotSaleListener shopHotSaleListener) {
        this.shopHotSaleListener = shopHotSaleListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopFood item) {
        // Both styles load the image resized to 100; the large one uses the cut placeholder to fit
        // its image view.
        if (foodType.equals(HotStyle.Small)) {
            final ImageView imageView = helper.getView(R.id.image);
            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.image, 100), R.drawable.default_food_image, imageView, null);
        } else {
            final FixRatioImageViewV2 imageView = helper.getView(R.id.image);
            ImageLoader.loadImageWithListener(mContext, ImageLoader.getResizedImageUrl(item.image, 100), R.drawable.default_food_image_cut, imageView, null);
        }

        AppCompatTextView label = helper.getView(R.id.sale_label);
        // The label is made GONE here and made visible again in the else branch, so a recycled
        // row does not keep a hidden label.
        if (item.sale_label == null) {
            label.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(item.sale_label.text)) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(item.sale_label.text);
                // Text color falls back to the white resource when no color string is given.
                label.setTextColor(TextUtils.isEmpty(item.sale_label.text_color) ? mContext.getColor(R.color.white) : ColorUtils.parseColor(item.sale_label.text_color));
                label.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(item.sale_label.background_color)));
            }

        }

        helper.setText(R.id.name, item.name);

        // Same price rule as the menu rows: promoted group price during a promotion, regular price
        // otherwise, with a "from" prefix for multi-SKU foods with options.
        if (item.hasOption() && item.is_mult_sku) {
            helper.setText(R.id.new_price, mContext.getString(R.string.options_price_from, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost)));
        } else {
            helper.setText(R.id.new_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost));
        }
        TextView oldPrice = helper.getView(R.id.old_price);
        // INVISIBLE rather than GONE, so the price row keeps the same width whether or not a
        // promotion is active.
        oldPrice.setVisibility(item.hasAct() ? View.VISIBLE : View.INVISIBLE);
        oldPrice.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price_exclusive_packaging_cost));
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        SimpleAmountView amountView = helper.getView(R.id.sample_sales_view);
        amountView.setVisibility(isCanOrder ? View.VISIBLE : View.INVISIBLE);
        final FoodNode _food = new FoodNode(item);

        amountView.setGoods_storage(item.stock);
        amountView.setGoods_limit(item.max_buy_num);
        // Tells the view the food has SKU options, which it uses alongside stock and buy limit.
        amountView.setIs_sku(item.option_groups != null && item.option_groups.size() > 0);
        // Counts are looked up by shop id and food id in the shared cart, so the number matches
        // what other screens added.
        amountView.setOrderCount(OrderCartManager.getInstance().getFoodCount(item.shop_id, item.id));
        amountView.setAmountViewChangeListener(new SimpleAmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int count) {
                // The else-if means at most one toast per tap, and the limit warning wins over the
                // stock warning; neither stops the steps below.
                if (item.hasAct() && amountView.getOrderCount() > item.act_limit &&
                        item.act_limit > 0) {
                    ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.act_limit, item.act_limit, item.act_limit), Toast.LENGTH_SHORT);
                } else if (item.hasAct() && amountView.getOrderCount() > item.act_stock) {
                    ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.cannot_buy_more_about_act), Toast.LENGTH_SHORT);
                }

                // Foods with option groups are never added directly; the listener gets the row's
                // adapter position, and nothing happens if no listener is set.
                if (item.option_groups != null && item.option_groups.size() > 0) {
                    if (shopHotSaleListener != null) {
                        shopHotSaleListener.onOptionsRequested(helper.getAdapterPosition());
                    }
                } else {
                    // Direct add for plain foods, animated from the amount view and tracked as a
                    // hot-sale add.
                    final FoodNode _food = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(amountView, _food);
                    ShopCartTracker.trackFoodAdded(shopType, shopName, _food, currencySymbol, "hotsale", currencySymbolISO);
                }
            }
        });

    }
}
