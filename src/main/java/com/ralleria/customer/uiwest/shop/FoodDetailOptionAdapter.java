/*
 * Renders the option picker of one food item as a list with four row kinds: group headers (type
 * 1), radio-style options with prices (type 2), chip-style options (type 3) and quantity counters
 * (type 4). Each change of selection is made in two places: the option's parent group
 * (item.mParent), and the FoodNode passed to setFoodNode, which gets child nodes built from option
 * id, shop id, name and option group id. After each change the PriceListener receives the group's
 * getTotalPrice(). setFoodNode must be called before type 4 rows are bound or any option is
 * tapped, because that code reads foodNode.shopId. Stock checks subtract what the shop's cart
 * already holds.
 */
package com.ralleria.customer.uiwest.shop;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Food;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountViewWest;
import com.ralleria.customer.widget.AmountViewWestOption;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Items must be OptionGroup for view type 1 and Option for types 2 to 4, because convert casts
 * them by view type.
 */
public class FoodDetailOptionAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Both constructors assign this field from their argument, which may be null, so the "$"
     * initial value never survives construction.
     */
    public String currencySymbol = "$";
    private PriceListener listener;
    private FoodNode foodNode;
    /**
     * When true, the stock checks in bindSingle and bindNanV2 treat the cart as holding none of
     * the option. bindSingleNormal always counts the cart.
     */
    private boolean isUpdate;

    public FoodDetailOptionAdapter(List<T> data, @Nullable String currencySymbol) {
        this(data, currencySymbol, false);
    }

    public FoodDetailOptionAdapter(List<T> data, @Nullable String currencySymbol, boolean isUpdate) {
        super(data);
        this.currencySymbol = currencySymbol;
        // Maps each item's view type to its layout. convert switches on the same four numbers.
        addItemType(1, R.layout.view_option_group);
        addItemType(2, R.layout.view_option_single_new);
        addItemType(3, R.layout.view_option_single_normal);
        addItemType(4, R.layout.view_option_nan);
        this.isUpdate = isUpdate;
    }

    public void setFoodNode(FoodNode foodNode) {
        this.foodNode = foodNode;
    }

    public void setListener(PriceListener pLtener) {
        this.listener = pLtener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (helper.getItemViewType()) {
            case 1:
                OptionGroup optionGroup = (OptionGroup) item;
                helper.setText(R.id.view_option_title, optionGroup.name);
                String info = "";
                // The limit text is built only for mode 1 groups. For example, limit 0 and min 2
                // gives the "least 2" text, limit 3 and min 1 gives the max-3/min-1 text, limit 3
                // and min 0 gives "max 3", and limit 0 with min 0 leaves it empty.
                if (optionGroup.mode == 1) {
                    if (optionGroup.limit == 0 && optionGroup.min > 0) {
                        info = mContext.getString(R.string.shop_option_least_x, optionGroup.min);
                    } else if (optionGroup.limit > 0 && optionGroup.min > 0) {
                        info = mContext.getString(R.string.shop_option_max_x_min_y, optionGroup.limit, optionGroup.min);
                    } else if (optionGroup.limit > 0 && optionGroup.min == 0) {
                        info = mContext.getString(R.string.shop_option_max_x, optionGroup.limit);
                    }
                }

                helper.setText(R.id.view_option_info, info);
                // BaseViewHolder.setGone shows the view when the flag is true, so the line is
                // hidden whenever info is empty.
                helper.setGone(R.id.view_option_info, !TextUtils.isEmpty(info));

                // The required marker shows only for mode 0 groups that have a positive limit.
                helper.setVisible(R.id.view_option_required, optionGroup.mode == 0 && optionGroup.limit > 0);

                break;
            case 2:
                bindSingle(helper, (Option) item);
                break;
            // Type 3 rows are bound as plain single-choice chips by bindSingleNormal.
            case 3:
                bindSingleNormal(helper, (Option) item);
                break;
            case 4:
                bindNanV2(helper, (Option) item);
                break;

        }
    }

    /**
     * 单选
     */
    private void bindSingle(BaseViewHolder helper, Option item) {
        helper.setText(R.id.juice_title, item.name);
        // Shows the activity price and hides it when the price without packaging cost is 0.
        helper.setText(R.id.juice_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.getActPriceNoCosting()));
        helper.setGone(R.id.juice_price, item.price_exclusive_packaging_cost != 0);
        // During an activity, the regular price without packaging cost is also shown, struck
        // through, next to the activity price.
        if (item.hasAct()) {
            helper.setGone(R.id.discount_juice_price, true);
            helper.setText(R.id.discount_juice_price, TextFormatUtils.formatPrefixedFloat(currencySymbol,
                    item.price_exclusive_packaging_cost));
            TextView render = helper.getView(R.id.discount_juice_price);
            // setFlags replaces all of the paint's flags, keeping only strike-through and
            // anti-aliasing.
            render.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.setGone(R.id.discount_juice_price, false);
        }
        // The checked state comes from whether the option is in its group's childs list, not from
        // a flag on the option. The package fee line appears only on the checked option.
        if (item.mParent.childs != null && item.mParent.childs.contains(item)) {
            helper.setChecked(R.id.radio, true);
            helper.setText(R.id.option_package_fee, item.package_fee != 0 ?
                    String.format(mContext.getString(R.string.food_detail_package_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol,
                            item.package_fee)) : "");
        } else {
            helper.setChecked(R.id.radio, false);
            helper.setText(R.id.option_package_fee, "");
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);
                int selectedNumber = 0;
                if (cart != null) selectedNumber = cart.findNodeRecordSize(item.id);
                // In update mode the cart count is ignored, so only the option's own stock limits
                // the tap.
                if (isUpdate) selectedNumber = 0;
                int stock = item.stock;
                // A stock of -1 means unlimited, and 0 is always a shortage. Otherwise the tap is
                // refused when stock minus the count in the cart is 0 or less: stock 3 with 3 in
                // the cart shows the toast, while stock 3 with 2 in the cart goes on.
                if (stock == 0 || (stock != -1 && stock - selectedNumber <= 0)) {
                    ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.shop_stock_shortage), Toast.LENGTH_SHORT);
                } else {
                    boolean isChecked = false;
                    if (item.mParent.childs == null) {
                        item.mParent.childs=new ArrayList<>();
                    }
                    List<Food> options = item.mParent.childs;
                    // Clears every current selection of the group, working from the last entry to
                    // the first, from both the group and foodNode, so at most one option stays
                    // selected.
                    for (int length = options.size(); length > 0; length--) {
                        Food option = options.get(length - 1);
                        // In a group whose limit is 0, tapping the option that is already selected
                        // only clears it. In any other group the tapped option is cleared and then
                        // selected again.
                        if (item.mParent.getLimit() == 0 && option.equals(item)) isChecked = true;
                        item.mParent.remove(option);
                        // The node to remove is built from the same four fields used when nodes
                        // are added, with the tapped item's option group id.
                        foodNode.remove(new FoodNode(option.id, foodNode.shopId, option.getName(), item.option_group_id));
                    }
                    if (!isChecked) {
                        item.mParent.add(item);
                        foodNode.add(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
                    }
                    // Redraws every row so that the radio of the option just cleared shows as
                    // unchecked.
                    notifyDataSetChanged();
                    if (listener != null) listener.onTotalChanged(item.mParent.getTotalPrice());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 可NAN的选项组
     */
    private void bindNan(BaseViewHolder helper, Option item) {
        helper.setText(R.id.view_option_nan_name, item.name);
        helper.setText(R.id.view_option_nan_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price));

        AmountViewWest countView = (AmountViewWest) helper.getView(R.id.view_option_nan_counter);

        Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);
        int stock = item.getStock() == -1 ? -1 : (item.getStock() - (cart == null ? 0 : cart.findNodeRecordSize(item.id)));
        countView.setStock(stock);
        countView.setMax(item.getLimit());
        countView.setAmount(item.getSelSize());

        countView.setListener(new AmountViewWest.AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount, boolean increase) {
                if (increase) {
                    float f = item.mParent.add(item);
                    if (f == -12.0F) {
                        //100个库存，最多10个，现在选到第11个，弹窗提示，并恢复选择
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.a_product_can_only_choose_x, item.mParent.getLimit()), Toast.LENGTH_SHORT);
                        countView.decreaseAndRefresh();
                    } else {
                        FoodNode e = new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id);
                        foodNode.add(e);
                    }

                } else {
                    item.mParent.remove(item);
                    foodNode.remove(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
                }
                if (listener != null) listener.onTotalChanged(item.mParent.getTotalPrice());
            }
        });
    }

    /**
     * 可NAN的选项组
     */
    private void bindNanV2(BaseViewHolder helper, Option item) {
        helper.setText(R.id.view_option_nan_name, item.name);
        // The extra cost is shown with a "+" prefix. setVisible hides it when the price is 0, but
        // the view keeps its space.
        helper.setText(R.id.view_option_nan_price, "+" + TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price));
        helper.setVisible(R.id.view_option_nan_price, item.price != 0);

        AmountViewWestOption countView = (AmountViewWestOption) helper.getView(R.id.view_option_nan_counter);

        Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);
        int count = cart == null ? 0 : cart.findNodeRecordSize(item.id);
        if (isUpdate) count = 0;
        // Counter views are recycled between rows, so the counter is reset before this option's
        // stock, max and amount are applied.
        countView.reset();
        // Stock left = option stock minus the count in the cart, for example 5 − 2 = 3. A stock of
        // -1 stays -1, meaning unlimited.
        int stock = item.getStock() == -1 ? -1 : (item.getStock() - count);
        countView.setStock(stock);
        countView.setMax(item.getLimit());
        countView.setAmount(item.getSelSize());

        countView.setListener(new AmountViewWestOption.AmountChangeListener() {
            @Override
            public void onAmountChanged(int amount, boolean increase) {
                if (increase) {
                    // An increase that reports an amount of 0 is ignored and changes neither the
                    // group nor foodNode.
                    if (amount == 0) return;
                    float f = item.mParent.add(item);
                    // mParent.add returns -12.0F when the group refuses the option. The counter is
                    // then stepped back and foodNode is left unchanged.
                    if (f == -12.0F) {
                        //100个库存，最多10个，现在选到第11个，弹窗提示，并恢复选择
                        ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.a_product_can_only_choose_x, item.mParent.getLimit()), Toast.LENGTH_SHORT);
                        countView.decreaseAndRefresh();
                    } else {
                        FoodNode e = new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id);
                        foodNode.add(e);
                    }

                } else {
                    // Any decrease removes the option's whole quantity: the node carries
                    // getSelSize() as its count, and it is read before mParent.removeAll runs.
                    FoodNode node = new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id);
                    node.count = item.getSelSize();
                    foodNode.remove(node);
                    item.mParent.removeAll(item);

                }
                if (listener != null) listener.onTotalChanged(item.mParent.getTotalPrice());
            }
        });
    }

    /**
     * 普通单选
     */
    private void bindSingleNormal(BaseViewHolder helper, Option item) {
        helper.setText(R.id.view_option_single_normal_tv, item.name);
        // A selected chip uses the blue text and selected background, and an unselected one the
        // dark text and unselected background. Both branches set both values because the row views
        // are reused.
        if (item.mParent.childs != null && item.mParent.childs.contains(item)) {
            helper.setTextColor(R.id.view_option_single_normal_tv,mContext.getColor(R.color.blue_173AFF));
            helper.setBackgroundRes(R.id.view_option_single_normal_tv,R.drawable.dr_option_selected);
        } else {
            helper.setTextColor(R.id.view_option_single_normal_tv,mContext.getColor(R.color.black_222222));
            helper.setBackgroundRes(R.id.view_option_single_normal_tv,R.drawable.dr_option_unselected);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);
                int stock = item.stock;
                // Same rule as bindSingle, but with no update-mode override, and the cart is
                // subtracted only when the shop has a cart.
                if (stock == 0 || (stock != -1 && cart !=null && stock - cart.findNodeRecordSize(item.id) <= 0)) {
                    ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.shop_stock_shortage), Toast.LENGTH_SHORT);
                } else {
                    boolean isChecked = false;
                    if (item.mParent.childs == null) {
                        item.mParent.childs=new ArrayList<>();
                    }

                    List<Food> options = item.mParent.childs;
                    for (int length = options.size(); length > 0; length--) {
                        Food option = options.get(length - 1);
                        // Same toggle rule as bindSingle: in a limit-0 group, tapping the selected
                        // chip clears it, and otherwise the tapped chip ends up as the only
                        // selection.
                        if (item.mParent.getLimit() == 0 && option.equals(item)) isChecked = true;
                        item.mParent.remove(option);
                        foodNode.remove(new FoodNode(option.id, foodNode.shopId, option.getName(), item.option_group_id));
                    }
                    if (!isChecked) {
                        item.mParent.add(item);
                        foodNode.add(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
                    }

                    notifyDataSetChanged();
                    if (listener != null) listener.onTotalChanged(item.mParent.getTotalPrice());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Receives the group's total from item.mParent.getTotalPrice() after each selection change,
     * not a total for the whole food.
     */
    public interface PriceListener {
        void onTotalChanged(float totalPrice);
    }
}
