/*
 * Holds one entry of an order list: status and creation time as text, action strings, a shop
 * summary, item lines, extension info, purchase and order ids, and a funding block with the paid
 * amount. Its nested ShopInfoDTO and ExtensionInfoDTO share their names with classes in
 * ToShopOrderDetailDTO, but they are separate, smaller types. All accessors are plain reads and
 * writes.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

public class ToShopOrderListDTO implements Serializable{
    /**
     * Status is free text; nothing in this class restricts its values.
     */
    private String purchase_status;
    private String create_time;
    private List<String> actions;
    private ShopInfoDTO shop_info;
    private List<ItemsDTO> items;
    private ExtensionInfoDTO extension_info;
    /**
     * Primitive longs, so a missing id reads as 0.
     */
    private long purchase_id;
    private long order_id;
    /**
     * Here the paid amount sits inside FundingDTO, while ToShopOrderDetailDTO holds actual_pay_fee
     * at its top level.
     */
    private FundingDTO funding;


    public String getPurchase_status() {
        return purchase_status;
    }

    public void setPurchase_status(String purchase_status) {
        this.purchase_status = purchase_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public ShopInfoDTO getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoDTO shop_info) {
        this.shop_info = shop_info;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public ExtensionInfoDTO getExtension_info() {
        return extension_info;
    }

    public void setExtension_info(ExtensionInfoDTO extension_info) {
        this.extension_info = extension_info;
    }

    public long getPurchase_id() {
        return purchase_id;
    }

    public void setPurchase_id(long purchase_id) {
        this.purchase_id = purchase_id;
    }

    public long getOrder_id() {
        return order_id;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public FundingDTO getFunding() {
        return funding;
    }

    public void setFunding(FundingDTO funding) {
        this.funding = funding;
    }


    /**
     * Holds only an id, a name and an image, without the address, contact or hours fields of the
     * detail DTO's ShopInfoDTO.
     */
    public static class ShopInfoDTO implements Serializable {
        private Integer shop_id;
        private String shop_name;
        private String shop_image;

        public Integer getShop_id() {
            return shop_id;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_image() {
            return shop_image;
        }

        public void setShop_image(String shop_image) {
            this.shop_image = shop_image;
        }
    }

    public static class ItemsDTO implements Serializable{
        private String item_name;
        /**
         * item_count is an Integer here but a String in ToShopOrderDetailDTO.ItemInfoDTO, so
         * moving a value between them needs a conversion.
         */
        private Integer item_count;
        private String item_price;
        private String item_image;
        private String item_describe;

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public Integer getItem_count() {
            return item_count;
        }

        public void setItem_count(Integer item_count) {
            this.item_count = item_count;
        }

        public String getItem_price() {
            return item_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public String getItem_image() {
            return item_image;
        }

        public void setItem_image(String item_image) {
            this.item_image = item_image;
        }

        public String getItem_describe() {
            return item_describe;
        }

        public void setItem_describe(String item_describe) {
            this.item_describe = item_describe;
        }

    }

    public static class ExtensionInfoDTO implements Serializable{
        /**
     "extension_info": {
     "qrcode_context": "xkmd4x3k4rwywqft",
     "pay_url":"xxxx",
     "help_url":"xxxxxx",
     "expire_time_ts": "1558321344"
        }
        **/
        private String qrcode_context;
        private String pay_url;
        private String help_url;
        /**
         * An Integer, null when unset, with a maximum of 2147483647; there is no refund_url in
         * this type.
         */
        private Integer expire_time_ts;

        public String getQrcode_context() {
            return qrcode_context;
        }

        public void setQrcode_context(String qrcode_context) {
        this.qrcode_context = qrcode_context;
    }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
        this.pay_url = pay_url;
    }

        public String getHelp_url() {
        return help_url;
    }

        public void setHelp_url(String help_url) {
        this.help_url = help_url;
    }

        public Integer getExpire_time_ts() {
            return expire_time_ts;
        }

        public void setExpire_time_ts(Integer expire_time_ts) {
            this.expire_time_ts = expire_time_ts;
        }
    }

    /**
     * Wraps the single actual_pay_fee string; getFunding() returns null when no funding block was
     * set.
     */
    public static class FundingDTO implements Serializable {
        private String actual_pay_fee;

        public String getActual_pay_fee() {
            return actual_pay_fee;
        }

        public void setActual_pay_fee(String actual_pay_fee) {
            this.actual_pay_fee = actual_pay_fee;
        }
    }

}
