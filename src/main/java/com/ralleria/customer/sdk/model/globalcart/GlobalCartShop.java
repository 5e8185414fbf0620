/*
 * One shop in the cart with its fees as strings, an orderability flag and message, an optional
 * label, coupon texts and an item list.
 */
package com.ralleria.customer.sdk.model.globalcart;

import java.util.List;

public class GlobalCartShop {
    public int shop_id;
    public boolean disable_fee;
    /**
     * Starts true, unlike every other boolean here, which stays false until set.
     */
    public boolean appAdapterStatus = true;
    public String shop_name;
    public String total_fee;
    public String discount_fee;
    public boolean can_order;
    public String cannot_order_message;
    public GlobalCartShopLabel shop_message;
    public List<String> coupons;
    public List<GlobalCartFoodItem> items;
    public String total_fee_message;
    public boolean is_tobacco_alcohol;

    public static class GlobalCartShopLabel {
        public String text;
        public String background_color;
        public String text_color;
    }
}
