/*
 * Holds an order's detail: pay fee text, purchase and order ids, action strings and template rows,
 * plus nested ExtensionInfoDTO, ShopInfoDTO and ItemInfoDTO, which in turn holds ItemOtherInfo.
 * The JSON sample above shows the keys that these snake_case field names mirror. template_show
 * reuses ToShopGoodsDetailTemplateDTO and the shop hours reuse ToShopInfoDTO.ShopOpeningHoursDTO.
 * Accessors throughout only read or write fields, so lists come back as the stored instances.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

/**
 {
     "purchase_id":  用户购买记录id, 用于区分商品是否已购买以及生成二维码使用,
     "actual_pay_fee": 支付金额（单位元）,
     "order_id": 订单ID,
     "actions": ["cancel", "cancel_pay"],
     "extension_info": {
         "qrcode_context": "xxxxxx",
         "pay_url":"xxxxxx",
         "refund_url":"xxxxxx",
         "help_url":"xxxxxx"
     },
     "shop_info": {
         "shop_id": 4005,
         "shop_name": "我又来啦肯德基",
         "shop_describe": "包含排骨小炒和米饭炒菜，申请加入企咚咚后可用",
         "shop_distance": "505.37km",
         "shop_opening_hours": [
         {
           "date": "周日至周四",
           "business": [
             "10:00-22:00"
           ]
         },
         {
           "date": "周五周六",
           "business": [
           "10:00-23:00"
           ]
          }
     ]
     },
     "item_info": {
         "item_id": 2304,
         "item_name": "我截屏了，此商品支持截屏",
         "item_describe": "描述(可以为空)"
         "item_count": 数量,
         "item_price": 单价,
         "item_type": 商品类型: 1-app优惠券，2-核销码公共凭证，3-线下有分配的不可兑码，4-api对接的不可兑码
         "item_other_info": { //根据模板对应的数据
          "left": "接送时间",
          "right": "17:00"
         },
         "item_code_list": 券码列表
     },
     "template_show": [
     {"left": "商品名称：肯德基 21巧双人餐（含1杯1.5L可乐）"},
     {"text_style": "normal|common", "left": "使用方式",
     "right_ext": {"type": "url", "show_text": "点击查看使用详情"}}
     ]
 }
 **/


public class ToShopOrderDetailDTO implements Serializable{


    /**
     * The paid amount is kept as text; any arithmetic or comparison needs the caller to parse it
     * first.
     */
    private String actual_pay_fee;
    /**
     * purchase_id and order_id are primitive longs, so an unset value reads as 0 and cannot be
     * told apart from a real 0.
     */
    private long purchase_id;
    private long order_id;
    private ExtensionInfoDTO extension_info;
    private ShopInfoDTO shop_info;
    private ItemInfoDTO item_info;
    /**
     * Plain strings; the sample shows entries such as cancel and cancel_pay, and nothing here
     * checks them against a fixed set.
     */
    private List<String> actions;
    private List<ToShopGoodsDetailTemplateDTO> template_show;

    /**
     * Accessor pairs for the outer fields follow, each a direct read or write.
     */
    public String getActual_pay_fee() {
        return actual_pay_fee;
    }

    public void setActual_pay_fee(String actual_pay_fee) {
        this.actual_pay_fee = actual_pay_fee;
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

    public ExtensionInfoDTO getExtension_info() {
        return extension_info;
    }

    public void setExtension_info(ExtensionInfoDTO extension_info) {
        this.extension_info = extension_info;
    }

    public ShopInfoDTO getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoDTO shop_info) {
        this.shop_info = shop_info;
    }

    public ItemInfoDTO getItem_info() {
        return item_info;
    }

    public void setItem_info(ItemInfoDTO item_info) {
        this.item_info = item_info;
    }

    public List<String> getActions() {
        return actions;
    }

    public void setActions(List<String> actions) {
        this.actions = actions;
    }

    public List<ToShopGoodsDetailTemplateDTO> getTemplate_show() {
        return template_show;
    }

    public void setTemplate_show(List<ToShopGoodsDetailTemplateDTO> template_show) {
        this.template_show = template_show;
    }

    /**
     * Unlike ToShopOrderListDTO.ExtensionInfoDTO, this type also has refund_url; the two are
     * distinct classes with no shared parent.
     */
    public static class ExtensionInfoDTO implements Serializable{

    private String qrcode_context;
    private String pay_url;
    private String refund_url;
    private String help_url;
    /**
     * An Integer, so null when unset, and limited to at most 2147483647.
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

        public String getRefund_url() {
            return refund_url;
        }

        public void setRefund_url(String refund_url) {
            this.refund_url = refund_url;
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
     shop_info": {
     "shop_id": 4005,
     "shop_name": "我又来啦肯德基",
     "shop_describe": "包含排骨小炒和米饭炒菜，申请加入企咚咚后可用",
     "shop_distance": "505.37km",
     "shop_opening_hours": [
     {
     "date": "周日至周四",
     "business": ["10:00-22:00" ]
     },
     {
     "date": "周五周六",
     "business": ["10:00-23:00"]
     }
     ]
     },
     **/
     public static class ShopInfoDTO implements Serializable{
         /**
          * shop_id is an Integer, so null is possible here, unlike the int shop_id in
          * ToShopListDTO.ShopDTO.
          */
         private Integer shop_id;
         private String shop_name;
         private String shop_describe;
         private String shop_distance;
         /**
          * shop_location, contact_number and shop_address do not appear in the sample above.
          */
         private String shop_location;
         private String contact_number;
         private String shop_address;
         /**
          * Each entry pairs a date label with a list of time-range strings, as in the sample
          * above.
          */
         private List<ToShopInfoDTO.ShopOpeningHoursDTO> shop_opening_hours;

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

         public String getShop_describe() {
             return shop_describe;
         }

         public void setShop_describe(String shop_describe) {
             this.shop_describe = shop_describe;
         }

         public String getShop_distance() {
             return shop_distance;
         }

         public void setShop_distance(String shop_distance) {
             this.shop_distance = shop_distance;
         }

         public String getShop_location() {
             return shop_location;
         }

         public void setShop_location(String shop_location) {
             this.shop_location = shop_location;
         }

         public String getContact_number() {
             return contact_number;
         }

         public void setContact_number(String contact_number) {
             this.contact_number = contact_number;
         }

         public String getShop_address() {
             return shop_address;
         }

         public void setShop_address(String shop_address) {
             this.shop_address = shop_address;
         }


         public List<ToShopInfoDTO.ShopOpeningHoursDTO> getShop_opening_hours() {
             return shop_opening_hours;
         }

         public void setShop_opening_hours(List<ToShopInfoDTO.ShopOpeningHoursDTO> shop_opening_hours) {
             this.shop_opening_hours = shop_opening_hours;
         }

     }

    /**
     "item_info": {
     "item_id": 2304,
     "item_name": "我截屏了，此商品支持截屏",
     "item_describe": "描述(可以为空)",
     "item_count": 数量,
     "item_price": 单价,
     "item_type": 商品类型: 1-app优惠券，2-核销码公共凭证，3-线下有分配的不可兑码，4-api对接的不可兑码,
     "item_other_info": { //根据模板对应的数据
     "left": "接送时间",
     "right": "17:00"
     },
     "item_code_list": 券码列表
     },
     **/
    public static class ItemInfoDTO implements Serializable{

        /**
         * Every scalar here is a String, including item_id, item_count, item_price and item_type.
         * Checks against item_type codes such as 1 to 4 from the sample must therefore compare
         * strings, for example "2".equals(getItem_type()).
         */
        private String item_id;
        private String item_name;
        private String item_describe;
        private String item_count;
        private String item_price;
        private String item_type;
        /**
         * item_image is not in the sample above and has its accessors at the end of this class.
         */
        private String item_image;
        private ItemOtherInfo item_other_info;
        /**
         * The element type is Object, so each code entry's runtime type must be checked before
         * casting.
         */
        private List<Object> item_code_list;


        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_describe() {
            return item_describe;
        }

        public void setItem_describe(String item_describe) {
            this.item_describe = item_describe;
        }

        public String getItem_count() {
            return item_count;
        }

        public void setItem_count(String item_count) {
            this.item_count = item_count;
        }

        public String getItem_price() {
            return item_price;
        }

        public void setItem_price(String item_price) {
            this.item_price = item_price;
        }

        public String getItem_type() {
            return item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public ItemOtherInfo getItem_other_info() {
            return item_other_info;
        }

        public void setItem_other_info(ItemOtherInfo item_other_info) {
            this.item_other_info = item_other_info;
        }

        public List<Object> getItem_code_list() {
            return item_code_list;
        }

        public void setItem_code_list(List<Object> item_code_list) {
            this.item_code_list = item_code_list;
        }

        public void setItem_image(String item_image) {
            this.item_image = item_image;
        }
        public String getItem_image() {
            return item_image;
        }

        /**
        item_other_info": {
         "left": "接送时间",
         "right": "17:00"
         }
        **/
        public static class ItemOtherInfo implements Serializable{
            /**
             * The same left/right shape as a template row, but a separate class with only these
             * two fields.
             */
            private String left;
            private String right;

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }

}
