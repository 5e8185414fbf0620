/*
 * Pairs one ShopFood item with the ShopEn shop it belongs to in a serializable holder.
 */
package com.ralleria.customer.sdk.model.shop;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.io.Serializable;

public class FoodWithShop implements Serializable {

    public ShopFood item_info;
    public ShopEn shop_info;

}
