/*
 * Binds cart rows, each a FoodNode, into a list layout for BaseQuickAdapter. convert writes the
 * item name, an option summary built by getSelectOption, the net total and, when it differs, a
 * struck-through original total. The quantity stepper gets a stock ceiling from takeNodeStock,
 * which reads the shop's Cart from the OrderCartManager singleton, and also gets the food limit
 * and the current count. Stepper presses go straight to OrderCartManager to add or remove a node,
 * and additions are also reported to ShopCartTracker. setBaseData should be called before rows
 * bind, because every price string and tracking call reads the fields it sets.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.List;

public class ShopCartFoodAdapter extends BaseQuickAdapter<FoodNode, BaseViewHolder> {
    /**
     * Prefix for every formatted price in the rows; it stays "$" until setBaseData replaces it.
     */
    public String currencySymbol = "$";

    /**
     * ISO currency code, passed only to the add-to-cart tracking call; it is empty until
     * setBaseData sets it.
     */
    public String currencySymbolISO = "";

    public ShopCartFoodAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Shop name and type, used only as tracking arguments when an item is added.
     */
    private String mShopName = "";
    private String mShopType = "";

    public void setBaseData(String currencySymbol, String shopName, String shopType, String currencySymbolISO) {
        this.currencySymbol = currencySymbol;
        this.mShopName = shopName;
        this.mShopType = shopType;
        this.currencySymbolISO = currencySymbolISO;
    }

    /**
     * Searches every option group of the food for the option whose id matches, and stores the
     * group it was found in as mParent before returning it. Returns null when the food has no
     * options or no id matches.
     */
    private Option findFromFood(ShopFood shopFood, int mid) {
        if (shopFood.hasOption()) {
            for (int i = 0; i < shopFood.option_groups.size(); i++) {
                OptionGroup pmodel = shopFood.option_groups.get(i);
                for (Option ncurrentFoodModel : pmodel.options) {
                    if (ncurrentFoodModel.id == mid) {
                        ncurrentFoodModel.mParent = pmodel;
                        return ncurrentFoodModel;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the stock of the first option with the given id, or 0 when the food has no options
     * or the id is absent.
     */
    private int findOptionStock(int mid, ShopFood shopFood) {
        if (shopFood.hasOption()) {
            for (OptionGroup pmodel : shopFood.option_groups) {
                for (Option ncurrentFoodModel : pmodel.options) {
                    if (ncurrentFoodModel.id == mid) {
                        return ncurrentFoodModel.stock;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Builds the option text for a row. Selected options of SKU or attribute kind are joined by
     * "/" on the first line. All other kinds show name, formatted unit price and count, joined by
     * "/" on a second line. For example, children Large (SKU), Spicy (attribute) and Egg at 1.5
     * taken twice give "Large/Spicy", then a line "Egg(" + formatted 1.5 + ")x2". A package fee
     * line is added from the last SKU option with a nonzero fee. A node with no children shows
     * only the food's own package fee, if it has one.
     */
    private StringBuilder getSelectOption(FoodNode node) {
        String packageFee = "";
        StringBuilder options = new StringBuilder("");
        ShopFood shopFood = node.data;
        List<String> skuOptions = new ArrayList<>();
        List<String> attrOptions = new ArrayList<>();
        if (node.childs != null && !node.childs.isEmpty()) {
            List<FoodNode> selected = node.childs;
            for (int i = 0; i < selected.size(); i++) {
                Option option = findFromFood(shopFood, selected.get(i).id);
                // Children whose id no longer matches any option are left out of the text.
                if (option == null) continue;
                if (option.isSku()) {
                    if (option.package_fee != 0) {
                        packageFee = "\n" + String.format(mContext.getString(R.string.value_str_packageing_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, option.package_fee));
                    }
                }

                if (option.isSku() || option.isAttr()) {
                    skuOptions.add(selected.get(i).name);
                } else {
                    attrOptions.add(selected.get(i).name + "(" + TextFormatUtils.formatPrefixedFloat(currencySymbol, selected.get(i).price) + ")x" + selected.get(i).count);
                }
            }

            String sku = TextUtils.join("/", skuOptions);
            String attr = TextUtils.join("/", attrOptions);
            if (!TextUtils.isEmpty(sku)) {
                options.append(sku);
            }

            if (!TextUtils.isEmpty(attr)) {
                if (!TextUtils.isEmpty(options)) {
                    options.append("\n");
                }
                options.append(attr);
            }

            if (!TextUtils.isEmpty(packageFee)) {
                options.append(packageFee);
            }
        } else if (shopFood.package_fee != 0) {
            options.append(String.format(mContext.getString(R.string.value_str_packageing_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.package_fee)));
        }

        return options;
    }

    /**
     * Called for each visible row. The listener is set again on each bind so it always refers to
     * the item now shown in this recycled view.
     */
    @Override
    protected void convert(BaseViewHolder helper, FoodNode item) {
        helper.setText(R.id.mTvFoodName, item.name);
        StringBuilder optionsString = getSelectOption(item);
        helper.setText(R.id.mTvFoodOptions, optionsString);
        // Hides the options view when the summary is empty, so the row collapses.
        helper.setGone(R.id.mTvFoodOptions, !TextUtils.isEmpty(optionsString));


        helper.setText(R.id.net_price_view, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.total));
        TextView tvOriginTotal = helper.getView(R.id.total_price_view);
        // The original price is shown only when it is positive and does not equal the net total
        // after rounding. Otherwise the text is cleared so a recycled view shows no old value.
        if (item.originTotal > 0 && !TextFormatUtils.areFloatsEqualRounded(item.total, item.originTotal)) {
            tvOriginTotal.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.originTotal));
            // setFlags replaces all paint flags with these two.
            tvOriginTotal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOriginTotal.setText("");
        }

        AmountView amountView = helper.getView(R.id.mAmountView);

        //更新最小的库存量
        amountView.setGoods_storage(takeNodeStock(item));
        amountView.setGoods_limit(item.getFoodLimit());
        //设置已选数量
        amountView.setOrderCount(item.count);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int position, int actionType) {
                // The act stock and act limit checks below only show toasts; the add further down
                // runs whatever they find.
                if (actionType == AmountView.INCREASE_ACTION) {
                    ShopFood shopFood = item.data;
                    if (shopFood != null) {
                        if (shopFood.hasAct() && amountView.getOrderCount() > item.data.act_stock) {
                            ToastHelper.showToastRes(mContext, R.string.msg_food_stock_max);
                        }
                        if (item.data.hasAct() && amountView.getOrderCount() > item.data.act_limit && item.data.act_limit > 0) {
                            String text = mContext.getString(R.string.msg_limit_food, item.data.act_limit, item.data.act_limit);
                            ToastHelper.showToastIfNotEmpty(mContext, text, Toast.LENGTH_SHORT);
                        }
                    }
                    // Cart changes go through OrderCartManager with a new FoodNode built from this
                    // row; the adapter's own list is not edited here.
                    FoodNode node = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(amountView, node);
                    ShopCartTracker.trackAddCart(mShopType, mShopName, node, currencySymbol, "shop_cart", currencySymbolISO);
                } else if (actionType == AmountView.DECREASE_ACTION) {
                    FoodNode node = new FoodNode(item);
                    OrderCartManager.getInstance().removeFood(node);
                }
            }
        });
    }

    /**
     * Computes the stepper ceiling, the most of this node the cart may hold. With children, each
     * option allows its stock minus the amount of that option already recorded in the cart,
     * divided by how many the node uses and truncated, and the smallest value wins: stock 10, used
     * 4 and per-node count 2 give 3. Without children, the food stock minus node.count is used,
     * but only when stock is positive. node.count is then added back, so with count 1 the example
     * returns 4. Returns -1 when the shop has no cart or no bound was found.
     */
    private int takeNodeStock(FoodNode node) {
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        if (cart == null) return -1;

        ShopFood shopFood = node.data;
        // Sentinel meaning no bound has been found yet; it is tested at the return.
        int stock = 987654321;
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode it : node.childs) {
                int temp = findOptionStock(it.id, shopFood);
                // An option with stock -1 is skipped and so never lowers the ceiling.
                if (temp == -1) continue;

                int used = cart.findNodeRecordSize(it.id);
                int maxStock = (temp - used) / it.count;
                stock = Math.min(stock, maxStock);
            }
        } else {
            if (shopFood.stock > 0) {
                stock = Math.min(stock, shopFood.stock - node.count);
            }
        }

        return stock == 987654321 ? -1 : stock + node.count;
    }
}
