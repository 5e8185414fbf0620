/*
 * Models one option group of an ordered item as read through Gson: ids, a limit and a mode, a
 * name, the owning order item id and the list of Option entries. Item keeps a list of these
 * groups, so Item, OptionGroup and Option nest in that order.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OptionGroup implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("item_option_group_id")
    private Integer itemOptionGroupId;
    /**
     * limit and mode are boxed Integer, so they are null when their keys are absent, and unboxing
     * them then throws NullPointerException.
     */
    @Expose
    @SerializedName("limit")
    private Integer limit;
    @Expose
    @SerializedName("mode")
    private Integer mode;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("order_item_id")
    private Integer orderItemId;
    /**
     * Starts empty, so getOptions returns a list when the data has no options key and the no-arg
     * constructor runs. setOptions(null) or an explicit JSON null still stores null.
     */
    @Expose
    @SerializedName("options")
    private List<Option> options = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public Integer getItemOptionGroupId() {
        return itemOptionGroupId;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public List<Option> getOptions() {
        return options;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemOptionGroupId(Integer itemOptionGroupId) {
        this.itemOptionGroupId = itemOptionGroupId;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public void setOrderItemId(Integer orderItemId) {
        this.orderItemId = orderItemId;
    }

    /**
     * Nests each Option's toString inside the printed options list.
     */
    @Override
    public String toString() {
        return "OptionGroup{" + "name='" + name + '\'' + ", options=" + options + ", limit=" + limit + ", itemOptionGroupId=" + itemOptionGroupId + ", orderItemId=" + orderItemId + ", id=" + id + ", mode=" + mode + '}';
    }
}
