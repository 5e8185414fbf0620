/*
 * Holds one category of a shop: its name, image, update time, ids, a seq sort key and the FoodItem
 * entries in it. compareTo orders categories by seq, so a sort places lower seq first.
 */
package com.ralleria.customer.sdk.model.shop;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class CategoriesBean implements Comparable {

    private String update_time;
    private String name;
    private int seq;
    private String image;
    private int shop_id;
    private int id;
    /**
     * The getter returns this same list, so edits through it change the category.
     */
    private ArrayList<FoodItem> items;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<FoodItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<FoodItem> items) {
        this.items = items;
    }

    /**
     * Appends the items list, which in turn calls each FoodItem's own toString.
     */
    @Override
    public String toString() {
        return "CategoriesBean{" +
                "update_time='" + update_time + '\'' +
                ", name='" + name + '\'' +
                ", seq=" + seq +
                ", image='" + image + '\'' +
                ", shop_id=" + shop_id +
                ", id=" + id +
                ", items=" + items +
                '}';
    }

    /**
     * Sorts ascending by seq: seq 2 against 5 gives 2 - 5 = -3, so 2 comes first. Anything that is
     * not a CategoriesBean compares as 0, and so do equal seq values, which Collections.sort,
     * being stable, leaves in their prior order.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof CategoriesBean) {
            final CategoriesBean that = (CategoriesBean) o;

            return this.getSeq() - that.getSeq();
        }
        return 0;
    }

}
