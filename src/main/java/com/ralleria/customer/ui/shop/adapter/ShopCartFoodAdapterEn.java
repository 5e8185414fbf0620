/*
 * Shows cart rows in a RecyclerView through a hand-written adapter. setData hands over the list,
 * onCreateViewHolder inflates item_shop_cart_food into a DialogFoodHolder, and onBindViewHolder
 * fills in the name, option lines, prices and quantity stepper. Stock ceilings come from
 * takeNodeStock, which reads the shop's Cart from the OrderCartManager singleton. Stepper presses
 * add or remove nodes through that manager, and additions are reported to ShopCartTracker. After
 * each press every row is rebound, so rows show whatever the list given to setData holds at that
 * point.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

public class ShopCartFoodAdapterEn
        extends RecyclerView.Adapter<ShopCartFoodAdapterEn.DialogFoodHolder> {
    /**
     * 币制简写，如；$
     */
    public String currencySymbol = "$";
    /**
     * 币制的ISO，如：FJD
     */
    public String currencySymbolISO = "";

    /**
     * Used to inflate rows, read strings and show toasts.
     */
    private Context context;
    /**
     * The list the rows are drawn from; it is set only by setData, and the item count reads 0
     * while it is null.
     */
    private List<FoodNode> data;
    private List<FoodNode> cartData;
    /**
     * Shop name and type, passed only to add-to-cart tracking.
     */
    private String mShopName = "";
    private String mShopType = "";

    public void setmShopName(String mShopName) {
        this.mShopName = mShopName;
    }

    public void setmShopType(String mShopType) {
        this.mShopType = mShopType;
    }

    /**
     * The currency symbol is stored as given, even when null, and becomes the prefix for every
     * price string.
     */
    public ShopCartFoodAdapterEn(Context context, @Nullable String currencySymbol) {
        this.context = context;
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setCurrencySymbolISO(String currencySymbolISO) {
        this.currencySymbolISO = currencySymbolISO;
    }

    /**
     * Keeps a reference to the caller's list rather than building a new one. A null argument is
     * ignored and the earlier list stays. Nothing here notifies the RecyclerView, so the caller
     * must do that for the rows to redraw.
     */
    public void setData(List<FoodNode> currentData) {
        if (currentData == null) return;

        if (data == null) {
            data = new ArrayList<>();
        }

        data = currentData;
    }

    /**
     * Finds the option with the given id across all option groups and records its group as
     * mParent, which addSelectOption reads for the group label. Returns null when nothing matches.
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
     * Stock of the matching option, or 0 when the food has no options or no option has that id.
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

    private void checkOrderCount() {
        if (data == null) {
            return;
        }

        if (!data.isEmpty()) {
        }
    }

    /**
     * Zero when no list has been set or the list is empty.
     */
    @Override
    public int getItemCount() {
        if (data != null && !data.isEmpty()) {
            return data.size();
        } else {
            return 0;
        }

    }

    /**
     * Inflates with attachToRoot false, since the RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public DialogFoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_shop_cart_food, parent, false);
        return new DialogFoodHolder(itemView);
    }

    /**
     * Writes one line per selected child in the form "group: name    xcount", with a newline after
     * each line but the last, for example "Size: Large    x1". A package fee line follows, taken
     * from the last SKU option with a nonzero fee. With no children, only the food's own package
     * fee is shown, if nonzero. The view is hidden when the text is empty.
     */
    private void addSelectOption(DialogFoodHolder holder, FoodNode node) {
        StringBuilder options = new StringBuilder("");
        ShopFood shopFood = node.data;
        String packageFee = "";
        if (node.childs != null && !node.childs.isEmpty()) {
            String[] optionsArr;
            List<FoodNode> selected = node.childs;
            optionsArr = new String[selected.size()];
            int size = selected.size();
            for (int i = 0; i < selected.size(); i++) {
                Option option = findFromFood(shopFood, selected.get(i).id);
                // A child whose id matches no option gets no line of its own.
                if (option == null) continue;
                if (option.isSku()) {
                    if (option.package_fee != 0) {
                        packageFee = "\n" + String.format(context.getString(R.string.value_str_packageing_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, option.package_fee));
                    }
                }

                String ss = option.mParent.name + ": " + selected.get(i).name + "    x" + selected.get(i).count;
                optionsArr[i] = i == size - 1 ? ss : ss + "\n";
            }
            options.append(TextUtils.join("", optionsArr));
            if (!TextUtils.isEmpty(packageFee)) {
                options.append(packageFee);
            }
        } else if (shopFood.package_fee != 0) {
            options.append(String.format(context.getString(R.string.value_str_packageing_fee), TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.package_fee)));
        }
        holder.optionView.setText(options);
        holder.optionView.setVisibility(TextUtils.isEmpty(options) ? View.GONE : View.VISIBLE);
    }

    /**
     * The listener is replaced on every bind so it captures the item and holder now in use.
     */
    @Override
    public void onBindViewHolder(@NonNull final DialogFoodHolder holder, final int position) {
        final FoodNode item = data.get(position);
        OrderCartManager.getInstance().getTotalOriginPrice(item.shopId);
        holder.nameView.setText(item.name);

        addSelectOption(holder, item);

        holder.totalView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.total));
        // The original total is shown, struck through, only when it is positive and differs from
        // the net total after rounding. Otherwise it is cleared so recycled rows show no old
        // value.
        if (item.originTotal > 0 && !TextFormatUtils.areFloatsEqualRounded(item.total, item.originTotal)) {
            holder.originTotalView.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.originTotal));
            holder.originTotalView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.originTotalView.setText("");
        }

        //更新最小的库存量
        holder.amountView.setGoods_storage(takeNodeStock(item));
        holder.amountView.setGoods_limit(item.getFoodLimit());
        //设置已选数量
        holder.amountView.setOrderCount(item.count);
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int position, int actionType) {
                // The two act checks below only warn by toast; the add that follows still runs.
                if (actionType == AmountView.INCREASE_ACTION) {
                    ShopFood shopFood = item.data;
                    if (shopFood != null) {
                        if (shopFood.hasAct() && holder.amountView.getOrderCount() > item.data.act_stock) {
                            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.msg_food_stock_max), Toast.LENGTH_SHORT);
                        }
                        if (item.data.hasAct() && holder.amountView.getOrderCount() > item.data.act_limit && item.data.act_limit > 0) {
                            String text = context.getString(R.string.msg_limit_food, item.data.act_limit, item.data.act_limit);
                            ToastHelper.showToastIfNotEmpty(context, text, Toast.LENGTH_SHORT);
                        }
                    }
                    // Changes go through OrderCartManager with a new FoodNode built from this row,
                    // not through the local list.
                    FoodNode node = new FoodNode(item);
                    OrderCartManager.getInstance().addFoodWithAnimation(holder.amountView, node);
                    ShopCartTracker.trackAddCart(mShopType, mShopName, node, currencySymbol, "shop_cart", currencySymbolISO);

                } else if (actionType == AmountView.DECREASE_ACTION) {
                    FoodNode node = new FoodNode(item);
                    OrderCartManager.getInstance().removeFood(node);
                }
                // Rebinds every row so counts, totals and stock ceilings are read again after the
                // cart change.
                notifyDataSetChanged();
                checkOrderCount();
            }
        });
    }

    /**
     * Returns the stepper ceiling. With children, it is the smallest value of option stock minus
     * the amount of that option the cart already records, divided by the child's per-node count
     * and truncated. Without children, it is the food stock minus node.count, used only when stock
     * is positive. node.count is added back at the end: stock 7, used 4 and count 2 give 1, and
     * with node.count 1 the method returns 2. Returns -1 when the shop has no cart or no bound was
     * found.
     */
    private int takeNodeStock(FoodNode node) {
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        if (cart == null) return -1;

        ShopFood shopFood = node.data;
        // Sentinel for no bound yet, checked at the return.
        int stock = 987654321;
        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode it : node.childs) {
                int temp = findOptionStock(it.id, shopFood);
                // Options reporting -1 are passed over, leaving the ceiling unchanged.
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

    private int minStock(FoodNode node, ShopFood shopFood) {
        Cart cart = OrderCartManager.getInstance().getCart(node.shopId);
        int stock = 987654321;

        if (node.childs != null && node.childs.size() > 0) {
            for (FoodNode it : node.childs) {
                stock = minStock(it, shopFood);
            }
        } else {
            int exist = findOptionStock(node.id, shopFood);
            int used = cart.findNodeRecordSize(node.id);
            int curStock = (exist - used) / node.count;
            return Math.min(stock, curStock);
        }

        return stock;
    }


    /**
     * Holds the views of one item_shop_cart_food row, looked up once at creation so each bind
     * reuses them without searching the view tree.
     */
    public class DialogFoodHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView optionView;
        private final TextView totalView;
        private final TextView originTotalView;
        private final AmountView amountView;

        public DialogFoodHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.mTvFoodName);
            optionView = view.findViewById(R.id.mTvFoodOptions);

            totalView = view.findViewById(R.id.net_price_view);
            originTotalView = view.findViewById(R.id.total_price_view);
            amountView = view.findViewById(R.id.mAmountView);
        }
    }

}
