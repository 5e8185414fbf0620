/*
 * Flattens categories into one list of FoodItem rows for a RecyclerView adapter whose subclasses
 * supply the views. addAll appends each category's items and, for each item, that category's name
 * and id. This keeps row positions aligned across foodItems, foodCategoryItems and
 * foodCategoryIdItems, while foodCategoryNameItems holds each category name once. The two position
 * methods map between a row and its category index.
 */
package com.ralleria.customer.ui.shop.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleria.customer.sdk.model.shop.CategoriesBean;
import com.ralleria.customer.sdk.model.shop.FoodItem;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Food information
 */
public abstract class FoodsAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private ArrayList<String> foodCategoryItems = new ArrayList<>();
    private ArrayList<String> foodCategoryNameItems = new ArrayList<>();
    private ArrayList<Integer> foodCategoryIdItems = new ArrayList<>();

    private ArrayList<FoodItem> foodItems = new ArrayList<>();

    public FoodsAdapter() {

        setHasStableIds(true);
    }

    /**
     * Maps a row to its category index by name. For example, A with 2 items and B with 3 gives
     * rows A,A,B,B,B, so row 3 maps to B and then to index 1. Duplicate category names resolve to
     * the first match.
     */
    public int getCategoryPosition(int position) {

        String category = foodCategoryItems.get(position);

        return foodCategoryNameItems.indexOf(category);

    }

    /**
     * Returns the first row of a category. In the example above, index 1 (B) maps to row 2. A
     * category with no items gives -1, because its name never enters foodCategoryItems.
     */
    public int getMovePosition(int position) {

        String category = foodCategoryNameItems.get(position);

        return foodCategoryItems.indexOf(category);

    }

    public String getHeaderItem(int position) {
        return foodCategoryItems.get(position);
    }

    public int getHeaderItemId(int position) {
        return foodCategoryIdItems.get(position);
    }

    public FoodItem getItem(int position) {
        return foodItems.get(position);
    }

    /**
     * Appends rather than replaces. A null collection does nothing and sends no change
     * notification.
     */
    public void addAll(Collection<? extends CategoriesBean> items) {
        if (items != null) {
            for (CategoriesBean category : items) {
                this.foodCategoryNameItems.add(category.getName());
                for (int i = 0; i < category.getItems().size(); i++) {
                    this.foodCategoryItems.add(category.getName());
                    this.foodCategoryIdItems.add(category.getId());
                }

                this.foodItems.addAll(category.getItems());
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return foodItems.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

}
