/*
 * Public-field record of an order list row, with nested beans for items, state text, map targets,
 * courier and VIP bonus; every nested type is Serializable too, so the whole order can be
 * serialized as one object.
 */
package com.ralleria.customer.sdk.modelwest.order;

import java.io.Serializable;
import java.util.List;

/**
 * One order in the order list. Locations are "lat,lng" strings; actions are the action codes the
 * list offers for the order, in display order. serverTime and currentTime are not from the server
 * JSON: setAdjustTime records the server clock against the local clock so countdowns can run.
 */
public class OrderEn implements Serializable {
    public int id;
    public int state;
    public int shop_id;
    public String shop_name;
    public String shop_image;
    public String shop_type;
    public String shop_phone;
    public String shop_location;
    public String user_location;
    public String courier_phone_number;
    public String create_time;
    public String help_url;
    public String friends_order_message;
    public String currency_symbol;
    public String currency_symbol_iso;
    /**
     * Amounts are doubles, and both currency fields sit beside them as plain text.
     */
    public double total;
    public double discount;
    public int item_total_count;
    public boolean is_paid;
    public boolean is_using_cashier;
    public long expire_time_ts;
    public List<ItemsBean> items;
    public List<Integer> actions;
    public OrderStatesBean order_states;
    public List<MapStatesBean> map_states;
    public CourierInfoBean courier_info;
    public VipBonusBean order_vip_bonus;
    /**
     * Being transient, these two are skipped by Java serialization and, by default, by Gson, so
     * they stay 0 after any parse or deserialize until setAdjustTime is called again.
     */
    public transient long serverTime;
    public transient long currentTime;

    /**
     * Stores both clocks as given, with no check or conversion; a later call overwrites the
     * earlier pair.
     */
    public void setAdjustTime(long serverTime, long currentTime) {
        this.serverTime = serverTime;
        this.currentTime = currentTime;
    }

    public static class ItemsBean implements Serializable {
        public int id;
        public int count;
        public String name;
    }

    public static class OrderStatesBean implements Serializable {
        public String text;
        public String tip;
        public String hit;
    }

    public static class MapStatesBean implements Serializable {
        public int target;
    }

    public static class CourierInfoBean implements Serializable {
        public String location;
        public boolean is_review_courier;
    }

    public static class VipBonusBean implements Serializable {
        public String bonus_amount_text;
        public String bonus_amount_description;
    }
}
