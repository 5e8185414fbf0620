/*
 * Models a shop list response with a source, a title, filter options and shops. The filter options
 * are categories, sort orders, and conditions with their choices, and each shop carries activity
 * items and tracking data. CateBean and SortBean compare by id and by val alone, so a bean built
 * from a stored key matches the list entry with that key. Several constructors and instance
 * initializers preset placeholder names and values, and a field keeps its placeholder unless it is
 * set afterwards.
 */
package com.ralleria.toshop.model;

import java.util.List;
import java.util.Objects;

/**
 * @desc ToShop列表信息
 */
public class ToShopListBean implements BaseEntry {

    public int source_id;
    public String source_name;
    public String title;
    public FiltersBean filters;
    public List<ShopBean> shops;

    /**各种条件如下*/
    public static class FiltersBean implements BaseEntry {
        public List<CateBean> cate_list;
        public List<SortBean> sort_list;
        public List<ConditionBean> condition_list;
    }

    public static class CateBean implements BaseEntry {
        public int id;
        public String name;
        public String image;

        public CateBean(int id) {
            this.id = id;
        }

        /**
         * Only id counts, so two CateBeans with the same id but different names are equal. new
         * CateBean(5) equals the list entry whose id is 5, and hashCode agrees because it also
         * uses only id.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || CateBean.class != o.getClass()) return false;
            CateBean cateBean = (CateBean) o;
            return id == cateBean.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        /**
         * Presets id 231, a placeholder name and an empty image.
         */
        public CateBean() {
            this.id = 231;
            this.name = "分类1";
            this.image = "";
        }
    }

    public static class SortBean implements BaseEntry {
       public  String name;
       public  String val;

        public SortBean(String val) {
            this.val = val;
        }

        /**
         * Only val counts; Objects.equals makes two beans with null val equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || SortBean.class != o.getClass()) return false;
            SortBean sortBean = (SortBean) o;
            return Objects.equals(val, sortBean.val);
        }

        @Override
        public int hashCode() {
            return Objects.hash(val);
        }

        public SortBean() {
            this.name = "Sort1";
            this.val = "1";
        }
    }

    public static class ConditionBean implements BaseEntry {

        public String name;
        public boolean multiple_choice;
        public List<ChoiceBean> choice_list;

        /**
         * A single-choice condition, or a multi-choice one with a null list, allows 1. A
         * multi-choice condition with 4 choices allows 4, and one with an empty list gives 0.
         */
        public int maxSelCount() {
            return multiple_choice && choice_list != null ? choice_list.size() : 1;
        }


        /**
         * The inner block always turns multiple_choice on and sets a placeholder name, so a
         * condition built this way is multi-choice until changed.
         */
        public ConditionBean(List<ChoiceBean> choice_list) {
            this.choice_list = choice_list;
            {
                this.name = "筛选1";
                this.multiple_choice = true;
            }
        }
    }

    public static class ChoiceBean implements BaseEntry {
        public String name;
        public String val;
        {
            // This initializer runs for every instance, including one made through the implicit
            // no-arg constructor.
            this.name = "New";
            this.val = "1";
        }
    }

    public static class ShopBean implements BaseEntry {

        public int shop_id;
        public String shop_name;
        public String shop_image;
        public String shop_logo_box;
        public String shop_per_cost;
        public String shop_distance;
        public String shop_describe;
        public float shop_score;
        /**是否是广告商家*/
        public int is_adv_shop;
        public List<ShopActivityBean> shop_items;
        /**
         * 商铺埋点字段
         */
        public BuriedPoint buried_point;

        {
            // These are the same values Java's defaults would give. shop_score, is_adv_shop,
            // shop_items and buried_point keep plain defaults too.
            this.shop_id = 0;
            this.shop_name = null;
            this.shop_image = null;
            this.shop_describe = null;
            this.shop_distance = null;
        }

        public static class ShopActivityBean implements BaseEntry {
            public String item_name;
            public String credit_amount;
            public String sale_amount;
            public String icon_url;
            public float icon_scale;
            public String discount_rate;
        }

        public static class BuriedPoint implements BaseEntry{
            public int distance_from_customer;
            public String shop_type;
        }
    }

    /**
     * 当是给live化商铺用的，多了是否首次的标志位
     */
    public static class LiveShopBean implements BaseEntry {
        /**是否首次加载*/
        public boolean isRefresh;
        /**是否还有数据*/
        public boolean hasNext;
        public List<ShopBean> shops;
        public LiveShopBean(boolean isRefresh, boolean hasNext, List<ShopBean> shops) {
            this.isRefresh = isRefresh;
            this.hasNext = hasNext;
            this.shops = shops;
        }
    }
}
