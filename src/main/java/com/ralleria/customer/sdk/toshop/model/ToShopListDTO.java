/*
 * Holds a shop-list page: a title, a source id and name, the shops, and the filters. The filters
 * are lists of sort options, categories with id and image, and conditions that each hold named
 * choices and a multiple_choice flag. Every class exposes public fields only, with no accessors.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

public class ToShopListDTO implements Serializable {

    public String title;
    public int source_id; //1.商家 2.品牌 3.搜索集合
    public String source_name; //source_id=2时，显示此字段
    public List<ShopDTO> shops;
    public FiltersDTO filters;

    /**
     * SortDTO and ChoiceDTO have the same name/val shape but are separate types.
     */
    public static class SortDTO implements Serializable {
        public String name;
        public String val;
    }
    public static class CateDTO implements Serializable {
        public int id;
        public String name;
        public String image;
    }
    public static class ChoiceDTO implements Serializable {
        public String name;
        public String val;
    }
    public static class ConditionDTO implements Serializable {
        public List<ChoiceDTO> choice_list;
        public String name;
        public boolean multiple_choice;
    }

    public static class FiltersDTO implements Serializable {
        public List<SortDTO> sort_list;
        public List<CateDTO> cate_list;
        public List<ConditionDTO> condition_list;
    }

    /**
     * shop_id is a primitive int here and is_adv_shop is an int rather than a boolean. The
     * distance is shown as a string, while BuriedPoint.distance_from_customer is an int.
     */
    public static class ShopDTO implements Serializable {
        public String shop_describe;
        public List<ShopActivityDTO> shop_items;
        public String shop_distance;
        public String shop_per_cost;
        public String shop_name;
        public String shop_image;
        public int shop_id;
        public float shop_score;
        public int is_adv_shop;
        public String shop_logo_box;
        public BuriedPoint buried_point;

        /**
         * Amounts and discount_rate are strings, while icon_scale is a float.
         */
        public static class ShopActivityDTO implements Serializable {
            public String sale_amount;
            public String credit_amount;
            public String item_name;
            public String icon_url;
            public float icon_scale;
            public String discount_rate;
        }
        public static class BuriedPoint implements Serializable {
            public int distance_from_customer;
            public String shop_type;
        }
    }

}
