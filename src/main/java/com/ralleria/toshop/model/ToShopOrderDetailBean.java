/*
 * Holds one order's detail for display: two ids, the paid amount as a string, a list of action
 * codes, template rows to show, and nested groups for extension data, the item and the shop. The
 * action names in ToShopOrderActionType (pay, qrcode, help, refund) line up with the QR text and
 * the pay, refund and help urls in ExtensionInfoDTO. Every accessor returns or stores the given
 * reference, so nothing is copied or validated, and any value may be null until set.
 */
package com.ralleria.toshop.model;

import com.ralleria.customer.sdk.toshop.model.ToShopInfoDTO;

import java.io.Serializable;
import java.util.List;

/**
 * @desc ToShop订单详情
 */
public class ToShopOrderDetailBean implements BaseEntry {

    /**
     * purchase_id and order_id are separate longs, and nothing here ties one to the other.
     */
    private long purchase_id;
    private long order_id;
    /**
     * A string as received; it must be parsed before any arithmetic.
     */
    private String actual_pay_fee;
    /**
     * Holds action code strings. An empty or null list means no action codes are present, and
     * nothing here filters unknown codes.
     */
    private List<String> actions;
    /**
     * Each row's view type and level come from its text_style and type in
     * ToShopGoodsDetailTemplateBean.
     */
    private List<ToShopGoodsDetailTemplateBean> template_show;
    private ExtensionInfoDTO extension_info;
    private ItemInfoDTO item_info;
    private ShopInfoDTO shop_info;

    /**
     * Returns the stored list itself, so a caller that changes it changes this bean.
     */
    public List<String> getActions() {
        return actions;
    }

    public String getActual_pay_fee() {
        return actual_pay_fee;
    }

    public ExtensionInfoDTO getExtension_info() {
        return extension_info;
    }

    public ItemInfoDTO getItem_info() {
        return item_info;
    }

    public long getOrder_id() {
        return order_id;
    }

    public long getPurchase_id() {
        return purchase_id;
    }

    public ShopInfoDTO getShop_info() {
        return shop_info;
    }

    public List<ToShopGoodsDetailTemplateBean> getTemplate_show() {
        return template_show;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public void setActual_pay_fee(String actual_pay_fee) {
        this.actual_pay_fee = actual_pay_fee;
    }

    public void setExtension_info(ExtensionInfoDTO extension_info) {
        this.extension_info = extension_info;
    }

    public void setItem_info(ItemInfoDTO item_info) {
        this.item_info = item_info;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setPurchase_id(long purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setShop_info(ShopInfoDTO shop_info) {
        this.shop_info = shop_info;
    }

    public void setTemplate_show(List<ToShopGoodsDetailTemplateBean> template_show) {
        this.template_show = template_show;
    }


    /**
     * Extension data behind the order's action buttons; each field stays null when it is not set.
     */
    public static class ExtensionInfoDTO implements Serializable {

        private String qrcode_context;
        /**
         * Boxed, so it is null when absent, and unboxing it to int before a null check throws
         * NullPointerException. As an Integer it holds at most 2147483647.
         */
        private Integer expire_time_ts;
        private String pay_url;
        private String refund_url;
        private String help_url;

        public Integer getExpire_time_ts() {
            return expire_time_ts;
        }

        public String getHelp_url() {
            return help_url;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getQrcode_context() {
            return qrcode_context;
        }

        public String getRefund_url() {
            return refund_url;
        }

        public void setExpire_time_ts(Integer expire_time_ts) {
            this.expire_time_ts = expire_time_ts;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setQrcode_context(String qrcode_context) {
            this.qrcode_context = qrcode_context;
        }

        public void setRefund_url(String refund_url) {
            this.refund_url = refund_url;
        }
    }

    /**
     * Describes the purchased item. Count and price are strings, so summing or sorting them needs
     * parsing first; as text, "10" sorts before "9".
     */
    public static class ItemInfoDTO implements Serializable {
        /**
         * Nothing here keeps the length of this list in step with item_count.
         */
        private List<ItemCodeListDTO> item_code_list;
        private String item_count;
        private String item_describe;
        private String item_id;
        private String item_image;
        private String item_name;
        private ItemOtherInfoDTO item_other_info;
        /**
         * item_type, below, holds ToShopGoodsType.COMBO or VOUCHER values.
         */
        private String item_price;
        /**
         * combo 代表商品
         * voucher   // 券
         */
        private String item_type;

        public List<ItemCodeListDTO> getItem_code_list() {
            return item_code_list;
        }

        public String getItem_count() {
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

        public String getItem_name() {
            return item_name;
        }

        public ItemOtherInfoDTO getItem_other_info() {
            return item_other_info;
        }

        public String getItem_price() {
            return item_price;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_code_list(List<ItemCodeListDTO> item_code_list) {
            this.item_code_list = item_code_list;
        }

        public void setItem_count(String item_count) {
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

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_other_info(ItemOtherInfoDTO item_other_info) {
            this.item_other_info = item_other_info;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        /**
         * One redeemable code; its status values match the constants in ToShopCouponStatus. This
         * class is Serializable, so an ItemInfoDTO that holds a non-empty code list can be
         * serialized.
         */
        public static class ItemCodeListDTO implements Serializable{
            /**
             * item_code_status:
             * usable  // 可使用
             * refunding // 退款中
             * refund   // 已退款
             * used  // 以使用
             *  expired  // 已过期
             */

            private String item_code;
            private String item_code_url;
            private String item_code_status;

            public String getItem_code() {
                return item_code;
            }

            public String getItem_code_status() {
                return item_code_status;
            }

            public String getItem_code_url() {
                return item_code_url;
            }

            public void setItem_code(String item_code) {
                this.item_code = item_code;
            }

            public void setItem_code_status(String item_code_status) {
                this.item_code_status = item_code_status;
            }

            public void setItem_code_url(String item_code_url) {
                this.item_code_url = item_code_url;
            }
        }

        /**
         * A left and right text pair, the same shape as the left and right fields of a template
         * row.
         */
        public static class ItemOtherInfoDTO implements Serializable{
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

    /**
     * Shop data embedded in the order. It stands apart from ToShopInfoBean and reuses only the
     * opening-hours type of the SDK's ToShopInfoDTO.
     */
    public static class ShopInfoDTO implements Serializable {

        /**
         * Boxed here, unlike the int shop_id in ToShopListBean.ShopBean, so it can be null.
         * Compare it with equals rather than ==, because two Integer objects are only identical
         * inside the cached range -128 to 127; for example, 1000 == 1000 can be false.
         */
        private Integer shop_id;
        private String shop_name;
        private String shop_describe;
        private String shop_address;
        private String shop_location;
        private String contact_number;
        private String shop_distance;
        /**
         * Uses the SDK's opening-hours type, so changes to that type affect this bean.
         */
        private List<ToShopInfoDTO.ShopOpeningHoursDTO> shop_opening_hours;

        public String getContact_number() {
            return contact_number;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getShop_describe() {
            return shop_describe;
        }

        public String getShop_distance() {
            return shop_distance;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public String getShop_location() {
            return shop_location;
        }

        public String getShop_name() {
            return shop_name;
        }

        public List<ToShopInfoDTO.ShopOpeningHoursDTO> getShop_opening_hours() {
            return shop_opening_hours;
        }

        public void setContact_number(String contact_number) {
            this.contact_number = contact_number;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public void setShop_describe(String shop_describe) {
            this.shop_describe = shop_describe;
        }

        public void setShop_distance(String shop_distance) {
            this.shop_distance = shop_distance;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_location(String shop_location) {
            this.shop_location = shop_location;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_opening_hours(List<ToShopInfoDTO.ShopOpeningHoursDTO> shop_opening_hours) {
            this.shop_opening_hours = shop_opening_hours;
        }
    }
}
