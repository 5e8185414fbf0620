/*
 * Binds cart entries (FoodNode) into rows for a cart bottom sheet. Each row shows the name, option
 * lines and package fee, the current total, a struck-through original total, and an amount stepper
 * whose ceiling comes from the remaining stock in the shared OrderCartManager cart. A stepper
 * change is sent to the manager: an increase adds the item with an animation and a tracking event,
 * and a decrease removes it. After either change, every row is rebound, and when the list is empty
 * the BottomSheetLayout that holds shopCartView is dismissed. setBaseData supplies the currency
 * and shop labels used in price text and in tracking, and setData swaps the list that is shown.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.shop.widget.ShopCartView;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.widget.AmountView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.sdata.ShopCartTracker;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ShopCartFoodAdapterV2 extends RecyclerView.Adapter<ShopCartFoodAdapterV2.DialogFoodHolder> {

    /**
     * Rows shown by the adapter; setData stores the caller's list reference here rather than
     * building its own list.
     */
    private List<FoodNode> data;
    private List<FoodNode> cartData;
    private Context context;
    public String currencySymbol = "$";
    public String currencySymbolISO = "";
    private ShopCartView shopCartView;
    private String mShopName = "";
    private String mShopType = "";

    /**
     * A null symbol is stored as is until setBaseData replaces it.
     */
    public ShopCartFoodAdapterV2(Context context, ShopCartView shopCartView, @Nullable String currencySymbol) {
        this.context = context;
        this.shopCartView = shopCartView;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never attempted before setData.
        return data == null || data.isEmpty() ? 0 : data.size();
    }

    public void setBaseData(String symbol, String shopName, String shopType, String currencySymbolISO) {
        currencySymbol = symbol;
        mShopName = shopName;
        mShopType = shopType;
        this.currencySymbolISO = currencySymbolISO;
    }

    public void setData(List<FoodNode> nodes) {
        // A null argument keeps the previous list; no notify call is made here, so the caller must
        // refresh the adapter after setting data.
        if (nodes == null) return;
        if (data == null) {
            data = new ArrayList<>();
        }
        data = nodes;
    }

    @Override
    public void onBindViewHolder(DialogFoodHolder holder, int position) {
        final FoodNode node = data.get(position);
        holder.nameView.setText(node.name);
        addSelectOption(holder, node);
        holder.priceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, node.total));
        float origin_price = node.originTotal;
        // The original total is hidden when it is not positive or equals the current total after
        // rounding; for example, a total of 9.99 with an original of 12.00 shows 12.00 struck
        // through next to 9.99.
        if (origin_price <= 0f || TextFormatUtils.areFloatsEqualRounded(node.total, origin_price)) {
            holder.originPriceView.setText("");
        } else {
            holder.originPriceView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, origin_price));
            holder.originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // The ceiling comes from takeNodeStock, which yields -1 when there is no cart for the shop
        // or the stock is unlimited.
        holder.amountView.setGoods_storage(takeNodeStock(node));
        holder.amountView.setGoods_limit(node.getFoodLimit());
        holder.amountView.setOrderCount(node.count);
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount, int increaseOrDecrease) {
                // The stock and limit toasts are only warnings; the add below still runs.
                if (increaseOrDecrease == AmountView.INCREASE_ACTION) {
                    if (node.data != null) {
                        if (node.data.hasAct() && holder.amountView.getOrderCount() > node.data.act_stock) {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.shop_has_act_stock), Toast.LENGTH_SHORT);
                        }
                        if (node.data.hasAct() && holder.amountView.getOrderCount() > node.data.act_limit && node.data.act_limit > 0) {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.shop_has_act_limit, node.data.act_limit, node.data.act_limit), Toast.LENGTH_SHORT);
                        }
                    }
                    // The manager receives a new FoodNode built from the row's node rather than
                    // the bound instance itself.
                    FoodNode nodeCopy = new FoodNode(node);
                    OrderCartManager.getInstance().addFoodWithAnimation(holder.amountView, nodeCopy);
                    ShopCartTracker.track(mShopType, mShopName, nodeCopy, currencySymbol, "shop_cart", currencySymbolISO);
                } else if (increaseOrDecrease == AmountView.DECREASE_ACTION) {
                    OrderCartManager.getInstance().removeFood(new FoodNode(node));
                }
                // Every row is rebound because stock ceilings depend on cart record counts that
                // other rows may share.
                notifyDataSetChanged();
                checkOrderCount();
            }
        });
    }

    /**
     * Dismisses the sheet only when the list is empty; the cast requires shopCartView's direct
     * parent to be a BottomSheetLayout, or a ClassCastException is thrown.
     */
    private void checkOrderCount() {
        if (data != null && !data.isEmpty()) {
            return;
        }
        if (shopCartView == null) {
            return;
        }
        BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) shopCartView.getParent();
        bottomSheetLayout.dismissSheet();
    }

    /**
     * Computes how many units this row may reach in total, not how many more. For a plain item
     * with stock 10 and count 3: min(sentinel, 10 - 3) = 7, and the result is 7 + 3 = 10. A stock
     * of 0 or less is treated as unlimited and gives -1.
     */
    private int takeNodeStock(FoodNode node) {
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        if (cart == null) return -1;
        ShopFood itemData = node.data;

        // 987654321 stands for an unlimited stock
        int stock;
        if (node.childs == null || node.childs.size() <= 0) {
            if (itemData.stock > 0) {
                stock = Math.min(987654321, itemData.stock - node.count);
            } else {
                stock = 987654321;
            }
        } else {
            stock = 987654321;
            // For an item with options, the tightest child wins; for example, option stock 20, 4
            // records already in the cart and a child count of 2 give (20 - 4) / 2 = 8.
            for (FoodNode subNode : node.childs) {
                int subStock = findOptionStock(subNode.id, itemData);
                if (subStock == -1) {
                    continue;
                }
                // Integer division rounds toward zero, so a partial set of units is not counted.
                int value = (subStock - cart.findNodeRecordSize(subNode.id)) / subNode.count;
                stock = Math.min(stock, value);
            }
        }
        // Adding the row's own count back turns the remaining quantity into the absolute ceiling
        // that the stepper compares against its current order count.
        return stock == 987654321 ? -1 : stock + node.count;
    }

    /**
     * Returns the stock of the first option whose id matches, or 0 when the food has no options or
     * none match.
     */
    private int findOptionStock(int id, ShopFood itemData) {
        if (itemData.hasOption()) {
            for (OptionGroup group : itemData.option_groups) {
                for (Option option : group.options) {
                    if (option.id == id) return option.stock;
                }
            }
        }
        return 0;
    }

    private int minStock(FoodNode node, ShopFood itemData) {
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        int parentStock = 987654321;
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode subNode : node.childs) {
                parentStock = minStock(subNode, itemData);
            }
        } else {
            parentStock = Math.min(987654321, (findOptionStock(node.id, itemData) - cart.findNodeRecordSize(node.id)) / node.count);
        }
        return parentStock;
    }

    /**
     * A row without children shows only the item's package fee, and only when it is nonzero. A row
     * with children shows one line per child, followed by a single SKU package-fee line, where the
     * last matching SKU option wins.
     */
    private void addSelectOption(DialogFoodHolder holder, FoodNode node) {
        StringBuilder builder = new StringBuilder("");
        ShopFood itemData = node.data;
        if (node.childs == null || node.childs.isEmpty()) {
            if (itemData.package_fee != 0) {
                builder.append(String.format(context.getString(R.string.shop_cart_package_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, itemData.package_fee)));
            }
        } else {
            int nodeSize = node.childs.size();
            String[] options = new String[nodeSize];
            String packageFee = "";
            for (int index = 0; index < nodeSize; index++) {
                Option option = findFromFood(itemData, node.childs.get(index).id);
                if (option != null) {
                    if (option.isSku() && option.package_fee != 0) {
                        packageFee = "\n" + String.format(context.getString(R.string.shop_cart_package_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, option.package_fee));
                    }
                    // For example, a child named Large, counted once, in a group named Size gives
                    // "Size: Large    x1".
                    String opt = option.mParent.name + ": " + node.childs.get(index).name + "    x" + node.childs.get(index).count;
                    if (index != nodeSize - 1) opt += "\n";
                    options[index] = opt;
                }
            }
            builder.append(TextUtils.join("", options));
            if (!TextUtils.isEmpty(packageFee)) {
                builder.append(packageFee);
            }
        }
        holder.optionView.setText(builder);
        // The option view is hidden entirely when no text was built.
        holder.optionView.setVisibility(TextUtils.isEmpty(builder) ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns the first option with the given id and, as a side effect, records its group in
     * mParent so that callers can read the group's name.
     */
    private Option findFromFood(ShopFood itemData, int id) {
        if (itemData.hasOption()) {
            for (int i = 0, size = itemData.option_groups.size(); i < size; i++) {
                OptionGroup group = itemData.option_groups.get(i);
                for (Option option : group.options) {
                    if (option.id == id) {
                        option.mParent = group;
                        return option;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public DialogFoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_shop_cart, parent, false);
        return new DialogFoodHolder(view);
    }

    public class DialogFoodHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        private final TextView optionView;

        private final TextView priceView;

        private final TextView originPriceView;

        private final com.ralleria.customer.widget.AmountView amountView;

        public DialogFoodHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            optionView = itemView.findViewById(R.id.option_view);
            priceView = itemView.findViewById(R.id.price_view);
            originPriceView = itemView.findViewById(R.id.origin_price_view);
            amountView = itemView.findViewById(R.id.amount_view);
        }
    }
}
