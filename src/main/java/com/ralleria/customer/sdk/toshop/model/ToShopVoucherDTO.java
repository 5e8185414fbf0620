/*
 * Holds one voucher as public fields: amounts and rate as strings, names, a description, a share
 * flag, stock and limit counts, a list of field strings and float tracking amounts.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopVoucherDTO implements Serializable {
    public String discount_rate;
    public String credit_amount;          //使用金额
    public String sale_amount;            //优惠金额
    public String voucher_id;
    public String name;
    public String name_local;
    public String desc;
    /**
     * The primitive fields default to false and 0 when unset, so a stock of 0 and a missing stock
     * look the same.
     */
    public boolean is_share;
    public int stock;
    public int limit_number;
    public List<String> field;
    public BuriedPoint buried_point;

    /**
     * Same fields as the BuriedPoint in ToShopPreOrderDTO but a separate type, so one can't be
     * assigned to the other.
     */
    @Keep
    public static class BuriedPoint implements Serializable {
        public String monetary_unit;
        public String shop_type;
        public float original_price;
        public float discount_price;
        public float discount_value;
    }
}
