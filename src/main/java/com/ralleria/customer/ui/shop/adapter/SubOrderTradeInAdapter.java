/*
 * Lists FoodSelection entries as pickable dishes, each with a picked or unpicked mark read from
 * OrderCartManager. convert builds the shown name from the cart's child nodes when the dish is in
 * the cart, or from its single SKU option when it is not. It shows the price from getSalePrice,
 * with the regular price struck through during an activity. Taps on the mark go to the adapter's
 * child-click listener, since this class does not change the cart itself.
 */
package com.ralleria.customer.ui.shop.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralleria.customer.R;
import com.ralleria.customer.control.OrderCartManager;
import com.ralleria.customer.model.order.FoodNode;
import com.ralleria.customer.model.order.FoodSelection;
import com.ralleria.customer.sdk.model.shop.order.OptionGroup;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.ImageLoader;
import com.ralleria.customer.utils.TextFormatUtils;

public class SubOrderTradeInAdapter  extends BaseQuickAdapter<FoodSelection,BaseViewHolder> {

    /**
     * Prefix for every price in the row; "$" until setBaseData.
     */
    public String currencySymbol ="$";

    public SubOrderTradeInAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Does not notify the adapter, so rows already bound keep the old symbol until they are
     * rebound.
     */
    public void setBaseData(String currencySymbol) {
        this.currencySymbol = currencySymbol;

    }

    @Override
    protected void convert(BaseViewHolder helper, FoodSelection item) {
        // A row with no selection or no food is left showing its previous contents.
        if(item==null || item.food==null){
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_food_image);
        if(TextUtils.isEmpty(item.food.image)){
            helper.setGone(R.id.layout_food_image, false);
        }else {
            helper.setGone(R.id.layout_food_image, true);
            ImageLoader.loadImageWithListener(mContext,ImageLoader.getResizedImageUrl(item.food.image,100),R.drawable.tu_bitmap,imageView,null);
        }

        TextView iv_food_name = helper.getView(R.id.iv_food_name);
        // The dish's cart count; any positive value marks it picked and switches the name suffix
        // to the cart's options.
        int chose = OrderCartManager.getInstance().getFoodCount(item.food.shop_id, item.food.id);
        helper.setImageResource(R.id.iv_chose, chose > 0 ?R.drawable.food_picked : R.drawable.food_unpicked);
        // A Burger in the cart with children Large x1 and Cheese x2 reads
        // "Burger(Large)(Cheesex2)"; out of the cart, with a lone SKU option Regular, it reads
        // "Burger(Regular)".
        String foodOption =chose > 0 ?  item.food.name+getOption(item.food).toString() : item.food.name+getSKUOptionName(item.food).toString();
        iv_food_name.setText(foodOption);


        helper.setText(R.id.iv_food_price, getSalePrice(item.food));

        TextView iv_food_price_ori = helper.getView(R.id.iv_food_price_ori);

        // INVISIBLE keeps the price column aligned when there is no activity price.
        iv_food_price_ori.setVisibility(item.food.hasAct() ? View.VISIBLE : View.INVISIBLE);

        iv_food_price_ori.setText(TextFormatUtils.formatPrefixedFloat(currencySymbol, item.food.price_exclusive_packaging_cost));
        iv_food_price_ori.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);

        // Registers iv_chose so its taps reach the listener set through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.iv_chose);

    }

    /**
     * Returns an empty builder when the dish is not in the cart; otherwise one "(name)" per child,
     * with "xN" added when its count is above 1.
     */
    private StringBuilder getOption(ShopFood item) {
        StringBuilder optionDesc = new StringBuilder("");
        FoodNode findFoodNode = OrderCartManager.getInstance().findFoodNode(item);
        if(findFoodNode == null){
            return optionDesc;
        }
        if (findFoodNode.childs != null && !findFoodNode.childs.isEmpty()) {
            for (FoodNode node : findFoodNode.childs) {
                // Children named like the dish itself are skipped so the name is not repeated.
                if(TextUtils.equals(node.name,item.name)){continue;}
                StringBuilder option = new StringBuilder("");
                option.append("(");
                option.append(node.name);
                if (node.count > 1) option.append("x" + node.count);
                option.append(")");
                optionDesc.append(option);
            }
        }
        return optionDesc;
    }


    /**
     * Looks only at the first SKU group: the loop breaks after it whether or not anything was
     * appended.
     */
    private StringBuilder getSKUOptionName(ShopFood shopFood){
        StringBuilder optionDesc = new StringBuilder("");
        if (shopFood.option_groups != null && !shopFood.option_groups.isEmpty()) {
            for (OptionGroup group : shopFood.option_groups) {
                if(group.isSku()){
                    // Together, size != 0 and size <= 1 mean exactly one option; a group with
                    // several options adds nothing.
                    if(group.options != null && group.options.size() != 0 && group.options.size() <= 1){
                        String optionName = group.options.get(0).name;
                        if(!TextUtils.isEmpty(optionName) && !TextUtils.equals(optionName,shopFood.name)){
                            StringBuilder option = new StringBuilder("");
                            option.append("(").append(group.options.get(0).name).append(")");
                            optionDesc.append(option);
                        }
                    }
                    break;
                }
            }
        }
        return optionDesc;
    }

    /**
     * Uses the group price while hasAct() is true and the regular price otherwise. A chosen price
     * of exactly 0.0f returns label_store_price instead of a number, and dishes with options and
     * is_mult_sku wrap the number in sku_sale_price.
     */
    private String getSalePrice(ShopFood shopFood){

        if(shopFood.hasOption() && shopFood.is_mult_sku){
            if(shopFood.hasAct()){
                if(shopFood.group_price_exclusive_packaging_cost == 0.0f){
                    return mContext.getString(R.string.label_store_price);
                }
                return mContext.getString(R.string.sku_sale_price,TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.group_price_exclusive_packaging_cost));
            }else {
                if(shopFood.price_exclusive_packaging_cost == 0.0f){
                    return mContext.getString(R.string.label_store_price);
                }
                return mContext.getString(R.string.sku_sale_price,TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.price_exclusive_packaging_cost));
            }
        }else {
            if(shopFood.hasAct()){
                if(shopFood.group_price_exclusive_packaging_cost == 0.0f){
                    return mContext.getString(R.string.label_store_price);
                }
                return TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.group_price_exclusive_packaging_cost);
            }else {
                if(shopFood.price_exclusive_packaging_cost == 0.0f){
                    return mContext.getString(R.string.label_store_price);
                }
                return TextFormatUtils.formatPrefixedFloat(currencySymbol, shopFood.price_exclusive_packaging_cost);
            }
        }
    }
}
