/*
 * A shop id with its food items and a change note, carried together as one object.
 */
package com.ralleria.customer.sdk.model.response;

import com.ralleria.customer.sdk.model.shop.FoodItem;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can be passed whole between screens; items may be null, so callers must check
 * before iterating.
 */
public class OrderItem implements Serializable {
    public int shopId;
    public List<FoodItem> items;
    public String changes_text;
}
