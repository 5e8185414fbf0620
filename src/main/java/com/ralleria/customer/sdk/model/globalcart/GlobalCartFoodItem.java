/*
 * One item of a cart shop, linked by shop_id; prices are strings, count is an int, and
 * change_structure is a flag beside change_message.
 */
package com.ralleria.customer.sdk.model.globalcart;

public class GlobalCartFoodItem {
    public int item_id;
    public int shop_id;
    public String name;
    public String type;
    public String item_describe;
    public String total_price;
    public String original_total_price;
    public String image;
    public int count;
    public String change_message;
    public boolean change_structure;
}
