/*
 * Binds a mixed list of option-group headers and options for one food item, and keeps each choice
 * in step with the option's parent group and with the shared foodNode. Type 1 rows show a group's
 * name and its selection rule. Type 2 rows are tags where a tap replaces the group's current
 * choice. Type 4 rows use a quantity stepper. After a change, the parent group's total price goes
 * to the listener. setFoodNode must be called before any type 2 or 4 row is bound or tapped,
 * because those rows read foodNode.shopId.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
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
import com.ralleria.customer.sdk.model.shop.order.FoodGroup;
import com.ralleria.customer.sdk.model.shop.order.Option;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class OptionAdapterV2<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    private FoodNode foodNode;
    private TotalPriceListener listener;
    /**
     * The constructor overwrites this default with its argument, even when that argument is null.
     */
    public String currencySymbol = "$";

    public OptionAdapterV2(List<T> dataList, @Nullable String currencySymbol) {
        super(dataList);
        this.currencySymbol = currencySymbol;

        // These numbers must match the item types the list entries report; an entry of any other
        // type has no layout registered here.
        addItemType(1, R.layout.shop_detail_option_section_two);
        addItemType(2, R.layout.shop_detail_option_select);
        addItemType(3, R.layout.shop_detail_option_select_single);
        addItemType(4, R.layout.shop_detail_option_select_nan);
    }

    public void setFoodNode(FoodNode foodNode) {
        this.foodNode = foodNode;
    }

    public void setListener(TotalPriceListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // Item type 3 is not bound here
        switch (helper.getItemViewType()) {
            case 1:
                //设置文字
                OptionGroup zone = (OptionGroup) item;
                // The rule text appears only for mode 1 groups. For example, with limit 3 and min
                // 1 the amount-choose string gets (3, 1). Limit 0 with min 2 gives the more-choose
                // string with 2. Limit 3 with min 0 gives the most-choose string with 3. Any other
                // combination, and every other mode, gives an empty string.
                helper.setText(R.id.tv_group_name, zone.name)
                        .setText(R.id.tv_detail, zone.mode == 1 ?
                                zone.limit == 0 && zone.min > 0 ? mContext.getString(R.string.text_more_choose, zone.min) :
                                        zone.limit > 0 && zone.min > 0 ? mContext.getString(R.string.text_amount_choose, zone.limit, zone.min) :
                                                (zone.limit > 0 && zone.min == 0) ? mContext.getString(R.string.text_most_choose, zone.limit) : "" : "");

                break;
            case 2:
                bindSingleNormal(helper, (Option) item);
                break;
            case 4:
                //设置文字
                bindNan(helper, (Option) item);
                break;
            default:
                break;
        }
    }


    private void bindNan(BaseViewHolder helper, Option item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price));
        AmountView view = helper.getView(R.id.amount_view);

        // The stepper's ceiling is the option's stock minus what the cart already holds for this
        // option id. A stock of -1 passes through unchanged. With stock 5 and 2 held, the ceiling
        // is 3. With no cart, nothing is subtracted.
        Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);
        int holdSize = 0;
        if (cart != null) {
            holdSize = cart.findNodeRecordSize(item.id);
        }
        view.setGoods_storage(item.getStock() == -1 ? -1 : item.getStock() - holdSize);
        view.setGoods_limit(item.getLimit());
        view.setOrderCount(item.getSelSize());
        view.setOnAmountChangeListener((view1, count, action) -> {
            if (action == AmountView.INCREASE_ACTION) {
                // A return of -12 from the group's add counts as reaching the group's limit. The
                // toast shows that limit, and the stepper is stepped back by one so its count
                // matches the group. foodNode gets a child only when the add succeeds.
                if (item.mParent.add(item) == -12) {
                    ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.text_choice_limit, item.mParent.getLimit()), Toast.LENGTH_SHORT);
                    view.decreaseOrderCount();
                } else {
                    foodNode.add(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
                }
            } else if (action == AmountView.DECREASE_ACTION) {
                item.mParent.remove(item);
                // The child is removed by passing a newly built FoodNode with the same id, shop,
                // name and group id as the one added on increase.
                foodNode.remove(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
            }

            // This runs after every increase or decrease, including one that was rolled back, so
            // the shown total always follows the group's own state.
            if (listener != null) {
                listener.onTotalPriceChanged(item.mParent.getTotalPrice());
            }
        });
    }

    private void bindSingle(BaseViewHolder holder, Option item) {
        holder.setText(R.id.detail, item.name).setText(R.id.price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.getActPrice()));
        holder.setGone(R.id.price, item.price != 0);

        if (item.hasAct()) {
            holder.setGone(R.id.tag_original_price, true);
            holder.setText(R.id.tag_original_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, item.price));
            TextView dropPrice = holder.getView(R.id.tag_original_price);
            dropPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.setGone(R.id.tag_original_price, false);
        }

        FoodGroup parent = item.mParent;
        if (parent.childs != null && parent.childs.contains(item)) {
            holder.setChecked(R.id.radio, true);
            holder.setTextColor(R.id.detail, mContext.getColor(R.color.text_blackSub));
        } else {
            holder.setChecked(R.id.radio, false);
            holder.setTextColor(R.id.detail, mContext.getColor(R.color.text_black));
        }
        holder.itemView.setOnClickListener(v -> {

            Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);

            if (item.stock != -1 && cart != null) {
                int holdSize = cart.findNodeRecordSize(item.id);
                int result = item.stock - holdSize;
                if (result <= 0) {
                    ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.stock_no_more), Toast.LENGTH_SHORT);
                    return;
                }
            }

            boolean isEmpty = parent.childs == null;
            if (isEmpty) {
                parent.childs = new ArrayList<>();
            }

            List childs = parent.childs;
            int size = childs.size();
            boolean hasExit = false;
            for (int i = size; i > 0; i--) {
                Food food = (Food) childs.get(i - 1);

                if (item.mParent.getLimit() == 0) {
                    if (food.equals(item)) {
                        hasExit = true;
                    }
                }

                item.mParent.remove(food);
                foodNode.remove(new FoodNode(food.id, foodNode.shopId, food.getName(), item.option_group_id));
            }
            if (!hasExit) {
                item.mParent.add(item);
            }


            foodNode.add(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));

            notifyDataSetChanged();
            if (listener != null) {
                listener.onTotalPriceChanged(item.mParent.getTotalPrice());
            }
        });
    }


    private void bindSingleNormal(BaseViewHolder holder, Option item) {
        holder.setText(R.id.tag_name, item.name);

        FoodGroup parent = item.mParent;

        // An option counts as selected while it is in its parent group's childs list; the border
        // and text colour show that state.
        if (parent.childs != null && parent.childs.contains(item)) {
            holder.setTextColor(R.id.tag_name, mContext.getColor(R.color.text_blackSub));
            holder.setBackgroundRes(R.id.tag_name, R.drawable.bg_border_orange_textview);
        } else {
            holder.setTextColor(R.id.tag_name, mContext.getColor(R.color.text_black));
            holder.setBackgroundRes(R.id.tag_name, R.drawable.bg_border_gray_textview);
        }
        holder.itemView.setOnClickListener(v -> {
            Cart cart = OrderCartManager.getInstance().getCart(foodNode.shopId);

            // A tap is refused with a toast when stock is 0, or when a tracked stock minus the
            // cart's held count is 0 or less. For example, stock 3 with 3 already held gives 0, so
            // the tap is refused. Stock -1, or no cart, always passes.
            if (item.stock != 0 && (item.stock == -1 || cart == null || (item.stock - cart.findNodeRecordSize(item.id)) > 0)) {
                boolean isEmpty = parent.childs == null;
                if (isEmpty) {
                    parent.childs = new ArrayList<>();
                }

                List childs = parent.childs;
                int size = childs.size();

                boolean hasExit = false;
                // Every current choice in the group is cleared from both the group and foodNode.
                // The list is walked from the end, so if the group's remove shrinks this same
                // list, the indices still to be read stay valid.
                for (int i = size; i > 0; i--) {
                    Food food = (Food) childs.get(i - 1);

                    // When the group's limit is 0, tapping the option that was already chosen sets
                    // hasExit, so it is not added back. A second tap therefore deselects it.
                    if (item.mParent.getLimit() == 0) {
                        if (food.equals(item)) {
                            hasExit = true;
                        }
                    }

                    item.mParent.remove(food);
                    foodNode.remove(new FoodNode(food.id, foodNode.shopId, food.getName(), item.option_group_id));
                }

                if (!hasExit) {
                    item.mParent.add(item);
                    foodNode.add(new FoodNode(item.id, foodNode.shopId, item.name, item.option_group_id));
                }
                // The whole list is redrawn because clearing the group can change the selected
                // look of other rows, not just this one.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTotalPriceChanged(item.mParent.getTotalPrice());
                }
            } else {
                ToastHelper.showToastIfNotEmpty(App.getInstance(), App.getInstance().getString(R.string.stock_no_more), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Receives the parent group's total price after each selection change made in a stepper or tag
     * row.
     */
    public interface TotalPriceListener {
        void onTotalPriceChanged(float price);
    }
}
