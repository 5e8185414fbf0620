/*
 * Holds an order preview response: utensil settings, coupon count, VAT total, delivery and pickup
 * time slots, ShopFood items, tip texts and the last order's address and delivery time.
 */
package com.ralleria.customer.sdk.model.order;

import com.ralleria.customer.sdk.model.shop.DeliveryTime;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;

import java.io.Serializable;
import java.util.List;

public class OrderPreSult implements Serializable {

    public int default_number_of_utensils;
    public String help_url;
    public LastOrderBean last_order;
    public String payment_method_name;
    public int has_delivery_fee_discount;
    public boolean show_number_of_utensils;
    public float total_vat_fee;
    public int usable_coupon_count;

    /**
     * Both remark placeholders start as empty strings, so they stay non-null when their keys are
     * absent and the no-arg constructor runs.
     */
    public String remark_placehold_simple = "";
    public String remark_placehold = "";
    public List<DeliveryTime> delivery_time_data;
    public List<DeliveryTime> pickup_time_data;
    public List<ShopFood> items;
    public String delivery_time_tips;
    public String pickup_time_tips;
    public String tip_delivery;
    public String tip_pickup;
    public String number_of_utensils_tip;

    /**
     * Pairs the last order's delivery time with its ReceiveAddress; both are null until filled.
     */
    public static class LastOrderBean implements Serializable {

        public String delivery_time;
        public ReceiveAddress addr;
    }
}
