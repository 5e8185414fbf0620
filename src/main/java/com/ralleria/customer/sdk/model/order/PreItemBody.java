/*
 * Request body that extends OrderPre with a generic item list, plus the item and option beans used
 * to fill it. addItem and addOption create their lists on first use, so a body made by either
 * constructor starts with null lists and can be filled without setting them first.
 */
package com.ralleria.customer.sdk.model.order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PreItemBody<T> extends OrderPre {
    /*
     * Warning
     * shop_is_registered_for_gst = 0, is_vat_included = 0, is_registered_for_vat = 0, vat_rate = 0 are default not required !!!
     */
    public List<T> items;

    public PreItemBody(int code) {
        super(code);
    }

    public void addItem(T item) {
        // Items stays null until the first addItem call, so code reading it directly must check
        // for null.
        if (null == items) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public PreItemBody(int code, String message) {
        super(code, message);
    }

    public static class ItemsBean implements Serializable {
        public int shop_id;
        public int item_id;
        public String name;
        public int count;
        public float price;
        public float origin_price;
        public String type;
        public List<OptionsBean> options;
        public float total_price;
        public int is_vat_included; // 1:yes 0:no
        public int is_registered_for_vat; // shop 1:yes 0:no
        public float vat_rate;
        /**
         * The only field with an explicit initializer; it stays zero when no package fee is set.
         */
        public float package_fee = 0;

        public void addOption(OptionsBean optionsBean) {
            // Same lazy creation as addItem; options stays null until the first option is added.
            if (null == options) {
                options = new ArrayList<>();
            }
            options.add(optionsBean);
        }

        public static class OptionsBean implements Serializable {
            public int option_id;
            public int option_group;
            public String name;
            public int count;
        }
    }
}
