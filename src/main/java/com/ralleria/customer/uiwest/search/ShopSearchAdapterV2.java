/*
 * Binds one food per row of the in-shop search list, in one of two layouts chosen once in the
 * constructor. The compact style shows only the name and price. The fuller style adds a
 * description, a promotion tag and limit, a struck-through original price, and cover and
 * favourite-tag images. When ordering is allowed it also adds a quantity stepper tied to the
 * shared cart, or a choose button for foods that have option groups. The shop name, shop type and
 * ordering flag come from setShopParam and are read at bind time.
 */
package com.ralleria.customer.uiwest.search;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;
import com.ralleria.customer.utils.ToastHelper;
import com.ralleria.customer.widget.AmountView;
import com.sdata.ShopCartTracker;

/**
 *  菜品搜索页 v2 原style
 */
public class ShopSearchAdapterV2 extends BaseQuickAdapter<ShopFood, BaseViewHolder> {


    public String            currencySymbol;
    /**
     * The flag is fixed at construction because it also selects the row layout; convert must
     * branch on the same flag so it only touches views that exist in that layout.
     */
    private boolean isEnStyle = false;
    private String shopName="";
    private String shopType="";
    /**
     * When true, rows offer add-to-cart controls; when false, both controls are hidden.
     */
    private boolean isBusiness;


    public ShopSearchAdapterV2(boolean isEnStyle) {
        super(isEnStyle ? R.layout.item_fast_food_search_result: R.layout.item_food_search_result);
        currencySymbol = "$";
        this.isEnStyle = isEnStyle;
    }

    private void bindCN(final BaseViewHolder holder, final ShopFood food) {
        if (food==null)
            return;
        holder.setText(R.id.tv_search_food_name, food.name);
        holder.setText(R.id.tv_food_desc, food.desc);
        // setGone shows the view on true and hides it with GONE on false, so the description shows
        // when it has text or when the food has no favourite tag.
        holder.setGone(R.id.tv_food_desc, !TextUtils.isEmpty(food.desc) || TextUtils.isEmpty(food.user_favorite_tag));
        holder.setText(R.id.tv_tag, food.act_text);
        holder.setText(R.id.tv_count_limit, mContext.getString(R.string.text_count_limit, food.act_limit));
        // The promotion tag and the per-order limit show only for a food with an active promotion,
        // and the limit also needs a positive act_limit.
        holder.setGone(R.id.tv_tag, !TextUtils.isEmpty(food.act_text) && food.hasAct());
        holder.setGone(R.id.tv_count_limit, food.act_limit > 0 && food.hasAct());
        // With a promotion, the original price is shown struck through and the main price switches
        // to the group price.
        holder.setGone(R.id.tv_old_price,food.hasAct());
        holder.setText(R.id.tv_old_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, food.price_exclusive_packaging_cost));
        ((TextView) holder.getView(R.id.tv_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A multi-SKU food with options shows its price inside the string_start_from text, as a
        // starting price.
        if (food.hasOption() && food.is_mult_sku) {
            holder.setText(R.id.tv_search_price, mContext.getString(R.string.string_start_from,
                    TextFormatUtils.formatPrefixedFloat(currencySymbol, food.hasAct() ?
                            food.group_price_exclusive_packaging_cost : food.price_exclusive_packaging_cost)));
        } else {
            holder.setText(R.id.tv_search_price, TextFormatUtils.formatPrefixedFloat(currencySymbol, food.hasAct() ?
                    food.group_price_exclusive_packaging_cost : food.price_exclusive_packaging_cost));
        }
        if (isBusiness){
            // Foods with no option groups get the stepper, and foods with at least one group get
            // the choose button; the fragment handles that button's click through the child-click
            // registration below.
            holder.setVisible(R.id.item_amount_view, food.option_groups == null || food.option_groups.size()<1);
            holder.setVisible(R.id.item_choose, food.option_groups != null && food.option_groups.size()>0);
        }else {
            holder.setGone(R.id.item_amount_view, false);
            holder.setGone(R.id.item_choose, false);
        }

        // This node is built only to seed the stepper's count from the cart; the listener builds a
        // fresh node for each change.
        FoodNode foodNode = new FoodNode(food);

        final AmountView amountView = (AmountView) holder.getView(R.id.item_amount_view);
        amountView.setGoods_storage(food.stock);
        amountView.setGoods_limit(food.max_buy_num);
        amountView.setOrderCount(OrderCartManager.getInstance().getRemainingCount(foodNode));
        // The listener is replaced on every bind, so a recycled stepper only acts on the food that
        // is currently bound to it.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(View view, final int position, int action) {
                if (action == AmountView.INCREASE_ACTION) {
                    if (food.hasAct()) {
                        if (amountView.getOrderCount() > food.act_stock) {
                            ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.text_food_act_no_stock), Toast.LENGTH_SHORT);
                        }
                    }
                    if (food.hasAct()) {
                        if (amountView.getOrderCount() > food.act_limit && food.act_limit > 0) {
                            ToastHelper.showToastIfNotEmpty(mContext, mContext.getString(R.string.text_food_act_limit, food.act_limit, food.act_limit), Toast.LENGTH_SHORT);
                        }
                    }
                    // The add goes through the cart manager with an animation that starts at the
                    // stepper, and is then reported to ShopCartTracker with the shop's type and
                    // name.
                    final FoodNode foodNode1 = new FoodNode(food);
                    OrderCartManager.getInstance().addFoodWithAnimation(amountView, foodNode1);
                    ShopCartTracker.track(shopType, shopName, foodNode1, currencySymbol, "menu", currencySymbol);
                } else if (action == AmountView.DECREASE_ACTION) {
                    OrderCartManager.getInstance().removeFood(new FoodNode(food));
                }
            }
        });

        final ImageView coverImage = holder.getView(R.id.item_cover_image);
        // Rows without an image hide the cover; otherwise a resized image URL is loaded over a
        // placeholder drawable.
        if (TextUtils.isEmpty(food.image)) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWithOptions(mContext,
                    ImageLoader.getResizedImageUrl(food.image,100),
                    R.drawable.shape_cover_food_placeholder,
                    coverImage, 8);
        }

        final ImageView tagImage = holder.getView(R.id.user_favorite_tag_image);
        if (TextUtils.isEmpty(food.user_favorite_tag)) {
            tagImage.setVisibility(View.GONE);
        } else {
            tagImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImageToWithListener(mContext, food.user_favorite_tag, tagImage, null);
        }

        // Registers item_choose for BaseQuickAdapter's child-click callback, which the fragment
        // uses to post a FoodSelectedEvent.
        holder.addOnClickListener(R.id.item_choose);
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }



    public void setShopParam(String shopName,String shopType,boolean isBusiness) {
        this.shopName = shopName;
        this.shopType = shopType;
        this.isBusiness = isBusiness;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopFood food) {
        // The compact style binds only the name and price, which matches the layout chosen in the
        // constructor.
        if(isEnStyle){
            holder.setText(R.id.tv_food_name, food.name);
            holder.setText(R.id.tv_price, TextFormatUtils.formatPrefixedFloat(currencySymbol,
                    food.getPriceForSearchItem(true)));
        }else {
            bindCN(holder, food);
        }
    }
}
