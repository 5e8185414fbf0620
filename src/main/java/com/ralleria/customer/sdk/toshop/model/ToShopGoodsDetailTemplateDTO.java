/*
 * Describes one display row of goods-detail content, with a title, left/right texts, a text style,
 * an optional RightExt action and a template_type. The public data list holds rows of this same
 * type, so rows form a tree whose depth is set only by the incoming data.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

public class ToShopGoodsDetailTemplateDTO implements Serializable{
    private String title; //"套餐内容",
    private String left;//": "根据所选择的接送店铺，部分商品的价格可能有所变动",
    private String right;
    private String text_style;
    /**
     * "right_ext": {
     *     "type": "url",
     *     "show_text": "点击查看使用详情"
     *   }
     */
    private RightExt right_ext;
    private String template_type;// detail_condition_wrap,sublist_group

    /****** detail_condition_wrap 类型专属 **********/
    private String type;
    /**
     * Has no accessors and is read and written directly. Each element is a full template row that
     * can carry its own data list.
     */
    public List<ToShopGoodsDetailTemplateDTO> data;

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

    public String getText_style() {
        return text_style;
    }

    public void setText_style(String text_style) {
        this.text_style = text_style;
    }

    public RightExt getRight_ext() {
        return right_ext;
    }

    public void setRight_ext(RightExt right_ext) {
        this.right_ext = right_ext;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTemplate_type() {
        return template_type;
    }

    public void setTemplate_type(String template_type) {
        this.template_type = template_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Holds show_text, url and type for the right-hand action. The sample above shows only type
     * and show_text, so url may be absent. This type field is separate from the outer row's type.
     */
    public static class RightExt implements Serializable{
    /**
     *     "type": "url",
     *     "show_text": "点击查看使用详情"
     */
        private String show_text;
        private String url;
        private String type;
        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
