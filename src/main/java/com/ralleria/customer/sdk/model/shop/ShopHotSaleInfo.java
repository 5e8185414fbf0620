/*
 * Holds a titled list of hot-sale items together with a page query parameter string.
 */
package com.ralleria.customer.sdk.model.shop;

import com.ralleria.customer.sdk.model.shop.order.ShopFood;

import java.util.List;

public class ShopHotSaleInfo {
    public String title;
    public List<ShopFood> items;
    public String page_query_param;
}
