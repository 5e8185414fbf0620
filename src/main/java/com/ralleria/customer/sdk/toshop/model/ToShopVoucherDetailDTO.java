/*
 * Holds full voucher details: amounts and rate as strings, names, shop id and name, status and use
 * time strings, available shops and a template list. buried_point and is_share are public fields
 * with no accessors, while everything else is private behind plain getters and setters. Strings
 * are kept exactly as stored, with no parsing of amounts, status or time. Each list getter returns
 * the stored list itself, so changes a caller makes are visible through this object.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ToShopVoucherDetailDTO implements Serializable {

    public BuriedPoint buried_point;
    /**
     * A primitive boolean, so it reads as false when it was never set.
     */
    public boolean is_share;
    private String credit_amount;          //使用金额
    private String discount_rate;          //面额
    private String sale_amount;            //优惠金额
    private List<String> field;
    private String name;
    /**
     * A String here, whereas the other shop ids in these models are Integer or int, so compare it
     * as text or convert it first.
     */
    private String shop_id;
    private String shop_name;
    /**
     * Status and use time are free-form strings, and nothing here limits their values or checks
     * their format.
     */
    private String status;
    private String use_time;
    private String voucher_id;
    /**
     * Null until set, so callers must handle both a null list and an empty list.
     */
    private List<ShopInfo> available_shop_list;
    /**
     * Also returned without copying, and each element must itself be serializable for the whole
     * object to serialize.
     */
    private List<ToShopGoodsDetailTemplateDTO> template_list;
    private String name_local;

    public List<ShopInfo> getAvailable_shop_list() {
        return available_shop_list;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public List<String> getField() {
        return field;
    }

    public String getName() {
        return name;
    }

    public String getName_local() {
        return name_local;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public String getShop_id() {
        return shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getStatus() {
        return status;
    }

    public List<ToShopGoodsDetailTemplateDTO> getTemplate_list() {
        return template_list;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setAvailable_shop_list(List<ShopInfo> available_shop_list) {
        this.available_shop_list = available_shop_list;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public void setField(List<String> field) {
        this.field = field;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_local(String name_local) {
        this.name_local = name_local;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplate_list(List<ToShopGoodsDetailTemplateDTO> template_list) {
        this.template_list = template_list;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    /**
     * Adds shop_name to the float amounts that the other BuriedPoint types carry, and remains a
     * distinct type from them.
     */
    @Keep
    public static class BuriedPoint implements Serializable {
        public String monetary_unit;
        public String shop_type;
        public String shop_name;
        public float original_price;
        public float discount_price;
        public float discount_value;
    }

    /**
     * One shop where the voucher applies. Address, location, name and phone are all plain strings
     * with no format checks.
     */
    @Keep
    public static class ShopInfo implements Serializable {
        private String shop_addr;
        private String shop_location;
        private String shop_name;
        private String shop_phone;

        public String getShop_addr() {
            return shop_addr;
        }

        public String getShop_location() {
            return shop_location;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        public void setShop_addr(String shop_addr) {
            this.shop_addr = shop_addr;
        }

        public void setShop_location(String shop_location) {
            this.shop_location = shop_location;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }
    }
}
