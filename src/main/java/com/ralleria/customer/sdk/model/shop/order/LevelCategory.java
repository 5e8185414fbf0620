/*
 * Shop menu category and its second-level subcategories as received from the server, each with an
 * isSelect flag for selection state in the UI.
 */
package com.ralleria.customer.sdk.model.shop.order;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class LevelCategory implements Serializable {
    @Expose
    public int id;
    @Expose
    public String image;
    @Expose
    public String name;
    @Expose
    public int seq;
    @Expose
    public int shop_id;
    @Expose
    public String item_box_virtual_id;
    @Expose
    public String items_query_param;

    public List<LevelTwoCategory> children;
    public boolean isSelect;

    /**
     * Equality rests on item_box_virtual_id, so distinct instances with an empty one are never
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (TextUtils.isEmpty(item_box_virtual_id)) return false;
        if (!(obj instanceof LevelCategory)) return false;
        LevelCategory that = (LevelCategory) obj;
        return TextUtils.equals(this.item_box_virtual_id, that.item_box_virtual_id);
    }

    /**
     * The hash is built from id alone.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public static class LevelTwoCategory implements Serializable {
        @Expose
        public int id;
        @Expose
        public String name;
        @Expose
        public String item_box_virtual_id;
        @Expose
        public String item_box_second_virtual_id;
        @Expose
        public String items_query_param;

        public boolean isSelect;

        /**
         * Subcategories compare and hash only by item_box_second_virtual_id, so two subcategories
         * with null ids count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LevelTwoCategory)) return false;
            LevelTwoCategory that = (LevelTwoCategory) obj;
            return TextUtils.equals(this.item_box_second_virtual_id, that.item_box_second_virtual_id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(item_box_second_virtual_id);
        }
    }


}
