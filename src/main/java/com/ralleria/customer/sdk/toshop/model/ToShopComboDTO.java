/*
 * Holds one combo listing in public fields. Prices and rates are kept as strings, and a nested
 * BuriedPoint carries float price figures and shop labels.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;

public class ToShopComboDTO implements Serializable {
    public String image;
    public String name;
    public String name_local;
    public String discount_rate; //折扣率
    public String use_time;
    public String original_amount;
    public String sale_amount;
    public String sale_price_type;
    public boolean is_share;
    public String combo_id;
    /**
     * Its own nested BuriedPoint class, not shared with the other DTOs that declare one.
     */
    public BuriedPoint buried_point;
    public static class BuriedPoint implements Serializable {
        public float original_price;
        public float discount_price;
        public float discount_value;
        public String monetary_unit;
        public String shop_name;
        public String shop_type;
    }
}
