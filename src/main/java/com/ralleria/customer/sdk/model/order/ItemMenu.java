/*
 * Holds a menu summary for one user: a has_info flag, the user's nick name and head icon, a list
 * of ItemsBean entries and a list of OtherInfoBean left/right text pairs. ItemsBean keeps every
 * money value (price, origin_price, price_adjust, refunded) as a string, so any arithmetic needs
 * those strings parsed first. It also exposes type and item_id as public fields without accessors.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;
import java.util.List;

public class ItemMenu implements Serializable {
    /**
     * Primitive boolean, so it reads false when the key is absent; its getter is isHas_info.
     */
    private boolean has_info;
    /**
     * items and other_info have no initializer and stay null when unset or absent from the data.
     */
    private List<ItemsBean> items;
    private List<OtherInfoBean> other_info;
    private String user_head_icon;
    private String user_nick_name;

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<OtherInfoBean> getOther_info() {
        return other_info;
    }

    public String getUser_head_icon() {
        return user_head_icon;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public boolean isHas_info() {
        return has_info;
    }

    public void setHas_info(boolean has_info) {
        this.has_info = has_info;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setOther_info(List<OtherInfoBean> other_info) {
        this.other_info = other_info;
    }

    public void setUser_head_icon(String user_head_icon) {
        this.user_head_icon = user_head_icon;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    /**
     * Prints each nested bean through its own toString.
     */
    @Override
    public String toString() {
        return "Item{" + "has_info=" + has_info + ", user_nick_name='" + user_nick_name + '\''
                + ", user_head_icon='" + user_head_icon + '\'' + ", items=" + items + ", other_info=" + other_info + '}';
    }

    public static class ItemsBean implements Serializable {
        private int count;
        /**
         * type and item_id are public and have no getters or setters, unlike the other fields of
         * this class.
         */
        public String type;
        private String item_describe;
        public int item_id;
        private String name;
        /**
         * Prices are strings, so they are kept exactly as received. Parsing them with
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * non-numeric text.
         */
        private String origin_price;
        private String price;
        private String price_adjust;
        private String refunded;

        public int getCount() {
            return count;
        }

        public String getItem_describe() {
            return item_describe;
        }

        public String getName() {
            return name;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_adjust() {
            return price_adjust;
        }

        public String getRefunded() {
            return refunded;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItem_describe(String item_describe) {
            this.item_describe = item_describe;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice_adjust(String price_adjust) {
            this.price_adjust = price_adjust;
        }

        public void setRefunded(String refunded) {
            this.refunded = refunded;
        }

        @Override
        public String toString() {
            return "ItemsBean{" + "name='" + name + '\'' + ", count=" + count + ", price='" + price + '\'' + ", origin_price='" + origin_price + '\'' + ", refunded='" + refunded + '\'' + ", price_adjust='" + price_adjust + '\'' + ", item_describe='" + item_describe + '\'' + '}';
        }
    }

    /**
     * A pair of display strings with accessors, and a toString that prints both.
     */
    public static class OtherInfoBean implements Serializable {
        private String left_text;
        private String right_text;

        public String getLeft_text() {
            return left_text;
        }

        public String getRight_text() {
            return right_text;
        }

        public void setLeft_text(String left_text) {
            this.left_text = left_text;
        }

        public void setRight_text(String right_text) {
            this.right_text = right_text;
        }

        @Override
        public String toString() {
            return "OtherInfoBean{" + "left_text='" + left_text + '\'' + ", right_text='" + right_text + '\'' + '}';
        }
    }
}
