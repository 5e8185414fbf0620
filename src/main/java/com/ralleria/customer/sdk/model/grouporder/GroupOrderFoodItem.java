/*
 * One food line in a group order, with the count as an int and both prices kept as strings.
 */
package com.ralleria.customer.sdk.model.grouporder;

public class GroupOrderFoodItem {
    public String original_total_price;
    public String total_price;
    public String name;
    public int count;
    public String item_describe;
}
