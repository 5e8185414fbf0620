/*
 * Holds a pending order before purchase: a pre-purchase id, price strings, a change message, the
 * shop, the item and two lists of left/right money rows. Prices are kept as strings, so nothing
 * here parses, rounds or adds them. BuriedPoint carries the only float amounts and is a public
 * field, while every other field sits behind a getter and setter. The nested types are static and
 * Serializable because Java serialization of the outer object fails if any non-null field holds a
 * value that isn't serializable.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopPreOrderDTO implements Serializable {
    /**
     * Public, unlike the other fields, so callers read it directly and it stays null when absent.
     */
    public BuriedPoint buried_point;
    /**
     * A primitive long, so it reads as 0 when it was never set.
     */
    private long pre_purchase_id;
    /**
     * Both prices are returned as the exact text stored, and no code here keeps the total
     * consistent with the subtotal.
     */
    private String subtotal_price;
    private String total_price;
    private String change_message;
    private ShopInfoDTO shop_info;
    private ItemInfoDTO item_info;
    /**
     * Both money lists use the same row type, and their getters return the stored list itself, so
     * changes a caller makes show up here too.
     */
    private List<MoneyList> money_list;
    private List<MoneyList> other_money_list;

    public String getChange_message() {
        return change_message;
    }

    public ItemInfoDTO getItem_info() {
        return item_info;
    }

    public List<MoneyList> getMoney_list() {
        return money_list;
    }

    public List<MoneyList> getOther_money_list() {
        return other_money_list;
    }

    public long getPre_purchase_id() {
        return pre_purchase_id;
    }

    public ShopInfoDTO getShop_info() {
        return shop_info;
    }

    public String getSubtotal_price() {
        return subtotal_price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setChange_message(String change_message) {
        this.change_message = change_message;
    }

    public void setItem_info(ItemInfoDTO item_info) {
        this.item_info = item_info;
    }

    public void setMoney_list(List<MoneyList> money_list) {
        this.money_list = money_list;
    }

    public void setOther_money_list(List<MoneyList> other_money_list) {
        this.other_money_list = other_money_list;
    }

    public void setPre_purchase_id(long pre_purchase_id) {
        this.pre_purchase_id = pre_purchase_id;
    }

    public void setShop_info(ShopInfoDTO shop_info) {
        this.shop_info = shop_info;
    }

    public void setSubtotal_price(String subtotal_price) {
        this.subtotal_price = subtotal_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    /**
     * Shop identity for the order: a boxed id and a name.
     */
    @Keep
    public static class ShopInfoDTO implements Serializable {
        /**
         * A boxed Integer, so a missing id stays null rather than 0, and unboxing it into an int
         * would throw NullPointerException.
         */
        private Integer shop_id;
        private String shop_name;

        public Integer getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }

    /**
     * Item details for the order. The counts are boxed and can be null, the snapshot id is a
     * primitive long that defaults to 0, and the id and prices are strings.
     */
    @Keep
    public static class ItemInfoDTO implements Serializable {
        private String item_describe;
        private String item_id;
        /**
         * Nothing here checks that item_count stays at or below item_max_count, and either may be
         * null.
         */
        private Integer item_max_count;
        private Integer item_count;
        private String item_image;
        private String item_name;
        private String item_original_price;
        private String item_price;
        private long item_snapshot_id;
        private String item_type;

        public Integer getItem_count() {
            return item_count;
        }

        public String getItem_describe() {
            return item_describe;
        }

        public String getItem_id() {
            return item_id;
        }

        public String getItem_image() {
            return item_image;
        }

        public Integer getItem_max_count() {
            return item_max_count;
        }

        public String getItem_name() {
            return item_name;
        }

        public String getItem_original_price() {
            return item_original_price;
        }

        public String getItem_price() {
            return item_price;
        }

        public long getItem_snapshot_id() {
            return item_snapshot_id;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_count(Integer item_count) {
            this.item_count = item_count;
        }

        public void setItem_describe(String item_describe) {
            this.item_describe = item_describe;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public void setItem_image(String item_image) {
            this.item_image = item_image;
        }

        public void setItem_max_count(Integer item_max_count) {
            this.item_max_count = item_max_count;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_original_price(String item_original_price) {
            this.item_original_price = item_original_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public void setItem_snapshot_id(long item_snapshot_id) {
            this.item_snapshot_id = item_snapshot_id;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }
    }

    /**
     * Float amounts default to 0 when unset, and float precision can change decimal values
     * slightly, for example 0.1f is not exactly 0.1.
     */
    @Keep
    public static class BuriedPoint implements Serializable {
        public String monetary_unit;
        public String shop_type;
        public float original_price;
        public float discount_price;
        public float discount_value;
    }

    /**
     * One row of two strings. No format is enforced on either side, so each string is shown
     * exactly as stored.
     */
    @Keep
    public static class MoneyList implements Serializable {
        private String left;
        private String right;

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public void setRight(String right) {
            this.right = right;
        }
    }
}
