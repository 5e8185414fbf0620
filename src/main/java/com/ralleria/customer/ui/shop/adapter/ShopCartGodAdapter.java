/*
 * Binds a list of ShopFood products to rows with a name, a sale price, a struck-through regular
 * price, and either an amount stepper or a choose-items label. Items with option groups show the
 * label, and plain items show a stepper that adds to or removes from the shared OrderCartManager
 * cart, logging additions through ShopCartTracker with the source "collect". The layout-id
 * constructor relies on setBaseData for the currency and shop labels, while the four-argument
 * constructor sets them directly with a fixed layout.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.AmountView;
import com.sdata.ShopCartTracker;

public class ShopCartGodAdapter extends BaseQuickAdapter<ShopFood, BaseViewHolder> {

    private String currencySymbol = "$";
    private String shopType = "";
    private String shopName = "";
    private String currencySymbolISO = "";

    /**
     * Leaves the defaults "$" and empty strings in place until setBaseData is called.
     */
    public ShopCartGodAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setBaseData(String symbol, String shopName, String shopType, String currencySymbolISO) {
        currencySymbol = symbol;
        this.shopName = shopName;
        this.shopType = shopType;
        this.currencySymbolISO = currencySymbolISO;
    }

    public ShopCartGodAdapter(String symbol, String shopType, String shopName, String currencySymbolISO) {
        super(R.layout.item_shopping_cart_3_lines);
        currencySymbol = symbol;
        this.shopType = shopType;
        this.shopName = shopName;
        this.currencySymbolISO = currencySymbolISO;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopFood item) {
        helper.setText(R.id.tv_name, item.name);

        // The regular price is always filled and struck through, but setGone shows it only when
        // the item has an active activity.
        helper.setText(R.id.goods_price_origin,
                TextFormatUtils.formatFloatWithPrefix(currencySymbol, item.price_exclusive_packaging_cost));
        helper.setGone(R.id.goods_price_origin, item.hasAct());
        ((TextView) helper.getView(R.id.goods_price_origin)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Multi-SKU items wrap the price in the shop_god_item_prefixed_price string; in both
        // branches an active activity swaps in the group price.
        if (item.hasOption() && item.is_mult_sku) {
            helper.setText(R.id.goods_price, mContext.getString(R.string.shop_god_item_prefixed_price,
                    TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost)));
        } else {
            helper.setText(R.id.goods_price,
                    TextFormatUtils.formatPrefixedFloat(currencySymbol, item.hasAct() ? item.group_price_exclusive_packaging_cost : item.price_exclusive_packaging_cost));
        }

        // Exactly one of the stepper and the chooser is visible; setVisible hides with INVISIBLE,
        // so the hidden view keeps its space.
        helper.setVisible(R.id.am_count, item.option_groups == null || item.option_groups.size() < 1);
        helper.setVisible(R.id.tv_choose_items, item.option_groups != null && item.option_groups.size() > 0);
        final FoodNode node = new FoodNode(item);
        final AmountView amountView = helper.getView(R.id.am_count);
        amountView.setGoods_storage(item.stock);
        amountView.setGoods_limit(item.max_buy_num);
        // The stepper starts from the quantity the cart manager reports for this product, not from
        // a field of the item, so rebinding reflects the current cart.
        amountView.setOrderCount(OrderCartManager.getInstance().getRemainingCount(node));
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount, int increaseOrDecrease) {
                // The activity toasts only warn; the add and the tracking event still follow.
                if (increaseOrDecrease == AmountView.INCREASE_ACTION) {
                    if (item.hasAct() && amountView.getOrderCount() > item.act_stock) {
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.shop_has_act_stock), Toast.LENGTH_SHORT);
                    }
                    if (item.hasAct() && amountView.getOrderCount() > item.act_limit && item.act_limit > 0) {
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.shop_has_act_limit, item.act_limit, item.act_limit), Toast.LENGTH_SHORT);
                    }
                    FoodNode node = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(amountView, node);
                    ShopCartTracker.track(shopType, shopName, node, currencySymbol, "collect", currencySymbolISO);
                } else if (increaseOrDecrease == AmountView.DECREASE_ACTION) {
                    OrderCartManager.getInstance().removeFood(new FoodNode(item));
                }
            }
        });
    }
}
