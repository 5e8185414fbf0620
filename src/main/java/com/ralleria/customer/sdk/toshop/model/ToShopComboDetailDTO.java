/*
 * Describes a combo's detail page. The share flag and BuriedPoint are public, and everything else
 * is private behind plain getter/setter pairs. It includes lists of field strings, images,
 * template rows and available shops, where the shop entries reuse ToShopVoucherDetailDTO.ShopInfo.
 * Accessors neither validate nor copy, so a list returned by a getter is the stored instance
 * itself.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

public class ToShopComboDetailDTO implements Serializable{


    public boolean is_share;
    public BuriedPoint buried_point;
    /**
     * It has the same fields as ToShopComboDTO.BuriedPoint, but it is a separate type, so an
     * instance of one cannot be assigned to the other.
     */
    public static class BuriedPoint implements Serializable {
        public float original_price;
        public float discount_price;
        public float discount_value;
        public String monetary_unit;
        public String shop_name;
        public String shop_type;
    }
    private String combo_id;
    private String name;
    private String name_local;
    private String use_time;//使用时间
    private String item_describe;//商品描述
    private String original_amount;//原价
    /**
     * This field is exposed through getSale_discount_rate and setSale_discount_rate, not through
     * accessors named after it.
     */
    private String discount_rate;
    private String sale_amount;//销售金额(售价/折扣价)
    private String sale_price_type;//售价类型：1-优惠卷价格(原价)，2-折扣价(促销价)
    private String status;//0:失效，1：生效

    private List<String> field;//套餐包含的套餐详情
    private List<ImageList> image_list;
    /**
     * Each template row can itself hold nested rows in its public data list.
     */
    private List<ToShopGoodsDetailTemplateDTO> template_list;
    private List<ToShopVoucherDetailDTO.ShopInfo> available_shop_list;


    /**
     * Each accessor pair below only reads or writes its field.
     */
    public String getCombo_id() {
        return combo_id;
    }

    public void setCombo_id(String combo_id) {
        this.combo_id = combo_id;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getItem_describe() {
        return item_describe;
    }

    public void setItem_describe(String item_describe) {
        this.item_describe = item_describe;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public String getSale_amount() {
        return sale_amount;
    }

    public void setSale_amount(String sale_amount) {
        this.sale_amount = sale_amount;
    }

    public String getSale_price_type() {
        return sale_price_type;
    }

    public void setSale_price_type(String sale_price_type) {
        this.sale_price_type = sale_price_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getField() {
        return field;
    }

    public void setField(List<String> field) {
        this.field = field;
    }

    public List<ImageList> getImage_list() {
        return image_list;
    }

    public void setImage_list(List<ImageList> image_list) {
        this.image_list = image_list;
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

    /**
     * shop_id and shop_name are declared further down; Java allows a field to be used in methods
     * that appear before its declaration.
     */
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

    /**
     * Although named sale_discount_rate, this pair reads and writes discount_rate.
     */
    public String getSale_discount_rate() {
        return discount_rate;
    }

    public void setSale_discount_rate(String sale_discount_rate) {
        this.discount_rate = sale_discount_rate;
    }

    public List<ToShopGoodsDetailTemplateDTO> getTemplate_list() {
        return template_list;
    }

    public void setTemplate_list(List<ToShopGoodsDetailTemplateDTO> template_list) {
        this.template_list = template_list;
    }

    public List<ToShopVoucherDetailDTO.ShopInfo> getAvailable_shop_list() {
        return available_shop_list;
    }

    public void setAvailable_shop_list(List<ToShopVoucherDetailDTO.ShopInfo> available_shop_list) {
        this.available_shop_list = available_shop_list;
    }

    /**
     * These fields have accessors but appear in no sample here.
     */
    private String shop_id;
    private String shop_name;

    /**
     "image": "/store/2_10000/items/2201908070000001/1565165158897-b8983469-5ecf-4cd4-880f-3294432a9597_A.jpg",
     "seq": 1,
     "source_type": "oss"
     **/
    public static class ImageList implements Serializable{
        /**
         * Both image and image_url are kept. The sample above shows only image, holding a relative
         * path.
         */
        private String image;
        private String image_url;
        /**
         * seq is an Integer, so it stays null when not set, and unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer seq;
        private String source_type;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public Integer getSeq() {
            return seq;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }
    }

}
