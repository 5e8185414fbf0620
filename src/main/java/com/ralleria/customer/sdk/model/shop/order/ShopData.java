/*
 * Shop menu payload: the shop, its categories each holding a list of ShopFood, and the items of an
 * existing order with a change note. CategoryData is an expandable adapter item whose type and
 * level are both fixed at 0, which makes it the top level of the list.
 */
package com.ralleria.customer.sdk.model.shop.order;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralleria.customer.sdk.model.shop.ShopEn;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopData implements Serializable {

    @Expose
    public ShopEn shop_info;
    @Expose
    public List<CategoryData> categories;
    @Expose
    public OrderItem order_items;
    public String items_show_style;


    public static class CategoryData extends AbstractExpandableItem<ShopFood> implements MultiItemEntity {
        @Expose
        public int id;
        @Expose
        public String name;
        @Expose
        public String image;
        @Expose
        public int seq;
        @Expose
        public int shop_id;
        @Expose
        public String update_time;
        @Expose
        public ArrayList<ShopFood> items;

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }
    }

    /**
     * Items already placed in an order for shopId, along with its change text.
     */
    public static class OrderItem implements Serializable {
        @Expose
        public String changes_text;
        @Expose
        public int shopId;
        @Expose
        public List<ShopFood> items;
    }
}
