/*
 * Holds the details of one voucher as plain data: the amounts and rate as text, identifying and
 * status fields, the shops where it can be used and a list of goods templates. It also holds a
 * share flag and a block of price figures. Private fields are reached through matching
 * getter/setter pairs, while is_share and buried_point are public fields read and written
 * directly. The nested ShopInfo and BuriedPoint types implement Serializable, whereas the outer
 * class implements only BaseEntry. No method checks or converts a value, so null lists and blank
 * strings pass through unchanged.
 */
package com.ralleria.toshop.model;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 代金券详情
 */
public class ToShopVoucherDetailBean implements BaseEntry {


    private List<ShopInfo> available_shop_list;
    /**
     * Amounts and the discount rate are kept as text and never parsed here, so any code that
     * calculates with them has to handle blank or malformed values itself.
     */
    private String credit_amount;
    private String discount_rate;
    private List<String> field;
    private String name;
    private String name_local;
    private String sale_amount;
    private String shop_id;
    private String shop_name;
    private String status;
    private List<ToShopGoodsDetailTemplateBean> template_list;
    private String use_time;
    private String voucher_id;
    /**
     * Starts as false when never set, so sharing stays hidden unless the data turns it on.
     */
    public boolean is_share; //是否显示分享
    /**
     * Stays null unless assigned, so readers must check it before reading its price fields.
     */
    public BuriedPoint buried_point;

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean.
     */
    public List<ShopInfo> getAvailable_shop_list() {
        return available_shop_list;
    }

    public void setAvailable_shop_list(List<ShopInfo> available_shop_list) {
        this.available_shop_list = available_shop_list;
    }

    public String getCredit_amount() {
        return credit_amount;
    }

    public void setCredit_amount(String credit_amount) {
        this.credit_amount = credit_amount;
    }

    public String getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public List<String> getField() {
        return field;
    }

    public void setField(List<String> field) {
        this.field = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_local() {
        return name_local;
    }

    public void setName_local(String name_local) {
        this.name_local = name_local;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public List<ToShopGoodsDetailTemplateBean> getTemplate_list() {
        return template_list;
    }

    public void setTemplate_list(List<ToShopGoodsDetailTemplateBean> template_list) {
        this.template_list = template_list;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getVoucher_id() {
        return voucher_id;
    }

    public void setVoucher_id(String voucher_id) {
        this.voucher_id = voucher_id;
    }

    /**
     * One shop in available_shop_list; the location is a single string, so any split into its
     * coordinates happens outside this class.
     */
    public static class ShopInfo implements Serializable {

        //商家地址
        private String shop_addr;
        //商家经纬度
        private String shop_location;
        //商家名称
        private String shop_name;
        //商家电话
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

    /**
     * The float fields read 0 when unset, so a real zero price cannot be told apart from a missing
     * one.
     */
    public static class BuriedPoint implements Serializable{
        public float original_price;//原价
        public float discount_price;//优惠价
        public float discount_value;//优惠
        public String monetary_unit;//货币单位
        public String shop_name;//商家名称
        public String shop_type;//商家类型
    }
}
