/*
 * Serializable group of ShopFood items paired with a float change_condition value.
 */
package com.ralleria.customer.sdk.model.shop;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.io.Serializable;
import java.util.List;

public  class TradeInShopFoodList implements Serializable {
    public float change_condition;
    public List<ShopFood> item_data;



}
