/*
 * Lists the dishes of an order in a RecyclerView in one of two modes fixed at construction. With
 * showByFoodItem the rows are the nodes from a Cart's getSplitActOrder, passed via initShopData,
 * carrying name, count, current and original totals and child option nodes; otherwise they are
 * Item objects passed via initData. onBindViewHolder picks the mode, fills the five TextViews of
 * MenuViewHoder, and builds an option summary that is hidden when empty.
 */
package com.ralleria.customer.ui.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralleria.customer.R;
import com.ralleria.customer.model.order.Cart;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.order.Item;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHoder> {
    /**
     * Prefix for every formatted price; the constructor always replaces this default with its
     * argument.
     */
    private String currencySymbol = "$";
    private Context context;
    private List<Item> list;
    private LayoutInflater layoutInflater;
    /**
     * Selects both the data source and the bind path; set only in the constructor.
     */
    private boolean showByFoodItem = false;
    private Cart shopFood;
    private List<FoodNode> foodList;

    public MenuAdapter(Context context, boolean showByFoodItem, @Nullable String currencySymbol) {
        this.context = context;
        this.showByFoodItem = showByFoodItem;
        this.currencySymbol = currencySymbol;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Builds the option text for one food node: for each child it finds the matching Option in the
     * node's ShopFood and writes "group: option    xcount", appending the package fee on its own
     * line when a matched option is an SKU with a nonzero package_fee. With no children it returns
     * just the fee line, or an empty string. Example: children Size/Large x1 and Sauce/Hot x2 give
     * "Size: Large    x1\nSauce: Hot    x2".
     */
    private String addSelectOption(FoodNode selectFoodTree) {
        StringBuilder stringBuilder = new StringBuilder("");
        ShopFood sku_food = selectFoodTree.data;
        List<FoodNode> options = selectFoodTree.childs;
        if (options != null && !options.isEmpty()) {
            String[] prettyOptionNames = new String[options.size()];
            int optionsSize = options.size();
            String packageFeeStr = "";
            for (int i = 0; i < options.size(); ++i) {
                Option optionName = findFromFood(sku_food, options.get(i).id);
                if (optionName != null) {
                    // The fee line is held in one variable, so several SKU options still add it
                    // once, after all option lines.
                    if (optionName.isSku() && optionName.package_fee != 0) {
                        packageFeeStr = "\n"
                                + String.format(context.getString(R.string.package_fee_str), TextFormatUtils.formatPrefixedFloat(currencySymbol, sku_food.package_fee));
                    }
                    String singleOptionStr = optionName.mParent.name + ": " + options.get(i).name + "    x" + options.get(i).count;
                    // Only entries before the last get a newline, so joining with an empty
                    // separator leaves no trailing break.
                    if (i != optionsSize - 1) singleOptionStr += "\n";
                    prettyOptionNames[i] = singleOptionStr;
                }
            }
            stringBuilder.append(TextUtils.join("", prettyOptionNames));
            if (!TextUtils.isEmpty(packageFeeStr)) stringBuilder.append(packageFeeStr);
        } else if (sku_food.package_fee != 0) {
            stringBuilder.append(String.format(context.getString(R.string.package_fee_str), TextFormatUtils.formatPrefixedFloat(currencySymbol, sku_food.package_fee)));
        }
        return stringBuilder.toString();
    }

    /**
     * Linear search over every option of every group; before returning a match it sets the
     * option's mParent to its group, whose name addSelectOption prints. Returns null when the food
     * has no options or no id matches.
     */
    private Option findFromFood(ShopFood food, int id) {
        if (food.hasOption()) {
            for (int i = 0; i < food.option_groups.size(); ++i) {
                OptionGroup tmp = food.option_groups.get(i);
                for (Option _o_ : tmp.options) {
                    if (_o_.id == id) {
                        _o_.mParent = tmp;
                        return _o_;
                    }
                }
            }
        }
        return null;
    }

    /**
     * One line per option group, "group: name xcount  " repeated for each option, each group's
     * line ending in a newline; e.g. Size with Large x1 gives "Size: Large x1  \n".
     */
    private String getOptions(Item item) {
        String ret1 = "";
        for (int i = 0; i < item.getOptionGroups().size(); i++) {
            String ret2 = item.getOptionGroups().get(i).getName() + ": ";
            List<com.ralleria.customer.sdk.model.order.Option> ou = item.getOptionGroups().get(i).getOptions();
            for (com.ralleria.customer.sdk.model.order.Option _o_ : ou) {
                ret2 = ret2 + _o_.getName() + " x" + _o_.getCount() + "  ";
            }
            if (i <= item.getOptionGroups().size() - 1) ret1 = ret1 + ret2 + "\n";
            else ret1 = ret1 + ret2;
        }
        return ret1;
    }

    @Override
    public int getItemCount() {
        // Counts only the current mode's data, so rows loaded through the other mode's init method
        // show as zero rows.
        if (showByFoodItem) {
            return shopFood == null ? 0 : foodList.size();
        } else {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Null keeps the current rows; otherwise the elements are copied into the adapter's own list,
     * so later changes to the caller's list do not reach the adapter, then every row is redrawn.
     */
    public void initData(List<Item> list) {
        if (list == null) {
            return;
        }
        if (this.list == null) {
            this.list = new ArrayList<>();
        }
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null is ignored; otherwise the cart's nodes are re-read from getSplitActOrder before a full
     * redraw.
     */
    public void initShopData(Cart shopFood) {
        if (shopFood == null) {
            return;
        }
        this.shopFood = shopFood;
        foodList = shopFood.getSplitActOrder();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MenuViewHoder holder, int position) {
        if (showByFoodItem) {
            FoodNode foodNode = foodList.get(position);
            holder.tvFoodname.setText(foodNode.name);
            holder.tvFoodsum.setText(foodNode.count + "");
            // Compares the formatted text rather than the raw floats, so totals that print the
            // same count as undiscounted; otherwise the original total appears struck through
            // beside the current one.
            if (!TextFormatUtils.formatDollarPrice(foodNode.total).equals(TextFormatUtils.formatDollarPrice(foodNode.originTotal))) {
                String total = TextFormatUtils.formatPrefixedFloat(currencySymbol, foodNode.total);
                String originTotal = TextFormatUtils.formatPrefixedFloat(currencySymbol, foodNode.originTotal);
                holder.tvFoodOriprice.setVisibility(View.VISIBLE);
                holder.tvFoodOriprice.setText(originTotal);
                // setFlags replaces all paint flags; the struck view is hidden in the other
                // branch, so a recycled holder keeping the flag shows no struck text there.
                holder.tvFoodOriprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.tvFoodprice.setText(total);
            } else {
                holder.tvFoodprice.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, foodNode.total));
                holder.tvFoodOriprice.setVisibility(View.GONE);
            }
            String options = addSelectOption(foodNode);
            holder.tvOption1.setText(options);
            holder.tvOption1.setVisibility(TextUtils.isEmpty(options) ? View.GONE : View.VISIBLE);
        } else {
            Item item = list.get(position);
            holder.tvFoodname.setText(item.getName());
            holder.tvFoodsum.setText(String.valueOf(item.getCount()));
            // Line total is unit price times count, e.g. 3.5 and 2 give 7.0, formatted after the
            // currency symbol.
            holder.tvFoodprice.setText(TextFormatUtils.formatPrefixedDouble(currencySymbol, item.getPrice().doubleValue() * item.getCount()));
            // Both the no-group case and an empty summary hide the option line, so a recycled
            // holder never keeps an earlier row's options.
            if (item.getOptionGroups().size() != 0) {
                String options = getOptions(item);
                if (!TextUtils.isEmpty(options)) {
                    holder.tvOption1.setVisibility(View.VISIBLE);
                    holder.tvOption1.setText(options);
                } else {
                    holder.tvOption1.setVisibility(View.GONE);
                }
            } else {
                holder.tvOption1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public MenuViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MenuViewHoder(layoutInflater.inflate(R.layout.item_recycleview_menu, parent, false));
    }

    private String getOptions(FoodNode selectFoodTree) {
        StringBuilder stringBuilder = new StringBuilder("");
        ShopFood sku_food = selectFoodTree.data;
        List<FoodNode> options = selectFoodTree.childs;
        if (options != null && !options.isEmpty()) {
            String[] prettyOptionNames = new String[options.size()];
            for (int i = 0; i < options.size(); ++i) {
                Option optionName = findFromFood(sku_food, options.get(i).id);
                if (optionName != null) {
                    prettyOptionNames[i] = optionName.mParent.name + ": " + options.get(i).name + "    x" + options.get(i).count + "\n";
                }
            }
            stringBuilder.append(TextUtils.join("", prettyOptionNames));
        }
        return stringBuilder.toString();
    }

    /**
     * Holder for one row; ButterKnife.bind fills its annotated fields through the generated
     * MenuAdapter$MenuViewHoder_ViewBinding.
     */
    public class MenuViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_food_oriprice)
        TextView tvFoodOriprice;
        @BindView(R.id.tv_foodname)
        TextView tvFoodname;
        @BindView(R.id.tv_foodprice)
        TextView tvFoodprice;
        @BindView(R.id.tv_foodsum)
        TextView tvFoodsum;
        @BindView(R.id.tv_option1)
        TextView tvOption1;

        public MenuViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
