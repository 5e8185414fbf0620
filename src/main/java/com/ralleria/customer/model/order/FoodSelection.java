/*
 * Pairs a shop food with a price kept as a float.
 */
package com.ralleria.customer.model.order;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;

public class FoodSelection {

  public float price;

  public ShopFood food;
}
