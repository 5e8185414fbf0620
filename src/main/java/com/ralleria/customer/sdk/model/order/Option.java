/*
 * Models one option inside an OptionGroup, with count, ids, name and price. Each field is bound to
 * a snake_case JSON key through @SerializedName.
 */
package com.ralleria.customer.sdk.model.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Option implements Serializable {
    /**
     * Every number is a boxed Integer or Double, so a missing key leaves null, and int n =
     * option.getCount() then throws NullPointerException.
     */
    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("item_option_id")
    private Integer itemOptionId;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("order_item_option_group_id")
    private Integer orderItemOptionGroupId;
    @Expose
    @SerializedName("price")
    private Double price;

    public Integer getCount() {
        return count;
    }

    public Integer getId() {
        return id;
    }

    public Integer getItemOptionId() {
        return itemOptionId;
    }

    public String getName() {
        return name;
    }

    public Integer getOrderItemOptionGroupId() {
        return orderItemOptionGroupId;
    }

    public Double getPrice() {
        return price;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setItemOptionId(Integer itemOptionId) {
        this.itemOptionId = itemOptionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderItemOptionGroupId(Integer orderItemOptionGroupId) {
        this.orderItemOptionGroupId = orderItemOptionGroupId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Prints every field, showing the word null for any unset value.
     */
    @Override
    public String toString() {
        return "Option{" + "count=" + count + ", name='" + name + '\'' + ", price=" + price + ", itemOptionId=" + itemOptionId + ", orderItemOptionGroupId=" + orderItemOptionGroupId + ", id=" + id + '}';
    }
}
