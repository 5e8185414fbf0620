/*
 * Models one ordered item as read through Gson: a count, name and description, ids, a price and a
 * list of OptionGroup, each holding Option entries, so an item forms a three-level tree. Every
 * field carries @Expose, which only takes effect when Gson is configured to drop unexposed fields.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable {
    @Expose
    @SerializedName("count")
    private int count;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Read from the JSON key group_by, not from a key matching the field name.
     */
    @Expose
    @SerializedName("group_by")
    private Integer groupBuy;
    /**
     * id, itemId, groupBuy and price are boxed, so absent keys leave null, and unboxing such a
     * value into int or double throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("item_id")
    private Integer itemId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    private float originTotal;
    /**
     * Starts as an empty list, so getOptionGroups returns a list when the data has no
     * option_groups and the implicit no-arg constructor runs; an explicit JSON null or
     * setOptionGroups(null) still stores null.
     */
    @Expose
    @SerializedName("option_groups")
    private List<OptionGroup> optionGroups = new ArrayList<>();
    @Expose
    @SerializedName("price")
    private Double price;
    /**
     * price_adjust and refunded are read by their own names and have getters but no setters.
     */
    @Expose
    private float price_adjust;
    @Expose
    private float refunded;

    public int getCount() {
        return count;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getGroupBuy() {
        return groupBuy;
    }

    public Integer getId() {
        return id;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public List<OptionGroup> getOptionGroups() {
        return optionGroups;
    }

    /**
     * Returns the float originTotal field as a Double.
     */
    public Double getOriginTotal() {
        return (double) originTotal;
    }

    public Double getPrice() {
        return price;
    }

    public float getPriceAdjust() {
        return price_adjust;
    }

    public float getRefunded() {
        return refunded;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroupBuy(Integer groupBuy) {
        this.groupBuy = groupBuy;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionGroups(List<OptionGroup> optionGroups) {
        this.optionGroups = optionGroups;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Prints the option groups through OptionGroup.toString, but leaves out originTotal,
     * price_adjust and refunded.
     */
    @Override
    public String toString() {
        return "Item{" + "count=" + count + ", name='" + name + '\'' + ", itemId=" + itemId + ", price="
                + price + ", optionGroups=" + optionGroups + ", groupBuy=" + groupBuy + ", id=" + id + ", desc='" + desc + '\'' + '}';
    }
}
