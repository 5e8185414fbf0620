/*
 * Holds the detail of one combo item: names, description, shop, use time, prices and status as
 * strings, plus images, display template rows, the shops where it can be used, a share flag and
 * tracking data. Most fields are private behind getter and setter pairs, while is_share and
 * buried_point are public fields with no accessors. Each getter returns the stored reference,
 * which is null until set, and nothing is parsed or checked. Both nested classes declared here
 * implement Serializable, so instances held in the bean do not stop it from being serialized.
 */
package com.ralleria.toshop.model;

import java.io.Serializable;
import java.util.List;

public class ToShopComboDetailBean implements BaseEntry {

    private String name;
    private String name_local;
    private String item_describe;
    private String shop_name;
    private String shop_id;
    private String combo_id;
    private String use_time;
    /**
     * The rate and the two amounts are kept as strings. Nothing in this bean parses them, so
     * arithmetic or sorting needs parsing first; as text, "10.00" sorts before "9.00".
     */
    private String discount_rate;
    private String status;
    private String sale_price_type;
    private String original_amount;
    private String sale_amount;
    private List<String> field;
    private List<ImageList> image_list;
    /**
     * ToShopGoodsDetailTemplateBean derives each row's view type and nesting level from its
     * text_style and type, so rows here need those fields set to lay out as headers.
     */
    private List<ToShopGoodsDetailTemplateBean> template_list;
    private List<ToShopVoucherDetailBean.ShopInfo> available_shop_list;
    /**
     * 分享埋点
     */
    public boolean is_share;
    /**
     * 商品打点字段
     */
    public BuriedPoint buried_point;

    /**
     * Tracking copy of price data held as floats, unlike the string amounts of the outer bean. An
     * unset float stays 0, so an unset discount_value cannot be told apart from a real zero.
     */
    public static class BuriedPoint implements Serializable {
        public float original_price;
        public float discount_price;
        public String monetary_unit;
        public String shop_name;
        public String shop_type;
        public float discount_value;
    }

    /**
     * One image entry with a source type, two image strings and an ordering value. Nothing here
     * sorts entries by seq.
     */
    public static class ImageList implements Serializable {
        private String source_type;
        private String image;
        private String image_url;
        /**
         * Boxed, so an absent value stays null instead of 0. Unboxing it to int without a null
         * check throws NullPointerException.
         */
        private Integer seq;

        public String getSource_type() {
            return source_type;
        }

        public String getImage() {
            return image;
        }

        public String getImage_url() {
            return image_url;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }
    }

    public List<ToShopVoucherDetailBean.ShopInfo> getAvailable_shop_list() {
        return available_shop_list;
    }

    public String getCombo_id() {
        return combo_id;
    }

    public List<String> getField() {
        return field;
    }

    public List<ImageList> getImage_list() {
        return image_list;
    }

    public String getItem_describe() {
        return item_describe;
    }

    public String getName() {
        return name;
    }

    public String getName_local() {
        return name_local;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    /**
     * Named Sale_discount_rate but backed by discount_rate. Code that works by property name sees
     * sale_discount_rate, while code that reads fields directly sees discount_rate.
     */
    public String getSale_discount_rate() {
        return discount_rate;
    }

    public String getSale_price_type() {
        return sale_price_type;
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

    public List<ToShopGoodsDetailTemplateBean> getTemplate_list() {
        return template_list;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setAvailable_shop_list(List<ToShopVoucherDetailBean.ShopInfo> available_shop_list) {
        this.available_shop_list = available_shop_list;
    }

    public void setCombo_id(String combo_id) {
        this.combo_id = combo_id;
    }

    public void setField(List<String> field) {
        this.field = field;
    }

    public void setImage_list(List<ImageList> image_list) {
        this.image_list = image_list;
    }

    public void setItem_describe(String item_describe) {
        this.item_describe = item_describe;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_local(String name_local) {
        this.name_local = name_local;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    /**
     * Writes the same discount_rate field that getSale_discount_rate reads.
     */
    public void setSale_discount_rate(String discount_rate) {
        this.discount_rate = discount_rate;
    }

    public void setSale_price_type(String sale_price_type) {
        this.sale_price_type = sale_price_type;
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

    public void setTemplate_list(List<ToShopGoodsDetailTemplateBean> template_list) {
        this.template_list = template_list;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
