/*
 * Shows search results as a mixed list of category header rows and food rows, picking each row's
 * layout from the item's type code. Headers show the category name; food rows show the food name
 * and a currency-prefixed price.
 */
package com.ralleria.customer.uiwest.search;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.model.shop.order.ShopData;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.utils.TextFormatUtils;

import java.util.List;

/**
 *  菜品搜索页
 */
public class ShopSearchAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * Each item's getItemType must return one of these codes so that convert can cast the item to
     * the matching model.
     */
    public static final int TYPE_GROUP = 0;
    public static final int TYPE_FOOD  = 1;

    public String            currencySymbol;
    public ShopSearchAdapter(List<T> data) {
        super(data);
        // This is the default symbol until setCurrencySymbol is called, and that setter does not
        // refresh rows that are already bound.
        currencySymbol = "$";
        addItemType(TYPE_GROUP, R.layout.item_food_search_result_head);
        addItemType(TYPE_FOOD, R.layout.item_fast_food_search_result);
    }

    private void bindFood(BaseViewHolder holder, final ShopFood food) {
        holder.setText(R.id.tv_food_name, food.name);
        holder.setText(R.id.tv_price, TextFormatUtils.formatPrefixedFloat(currencySymbol,
                food.getPriceForSearchItem(true)));
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        switch (holder.getItemViewType()) {
            case TYPE_GROUP:
                // A TYPE_GROUP row must hold a CategoryData and a TYPE_FOOD row a ShopFood, or
                // these casts throw ClassCastException.
                ShopData.CategoryData entity = (ShopData.CategoryData) item;
                holder.setText(R.id.text_group_name, entity.name);
                break;
            case TYPE_FOOD:
                ShopFood food = (ShopFood) item;
                bindFood(holder, food);
                break;
        }
    }
}
