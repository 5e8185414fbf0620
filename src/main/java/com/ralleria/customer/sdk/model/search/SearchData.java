/*
 * Models one tab of search results: a name, a type string, a list of SearchItem rows, a next
 * cursor and the request parameters kept for paging. getStyleType turns the type into a DataType
 * style code that picks the row layout, and hasResult guards against a missing or empty list.
 * SearchItem holds shop and goods fields in one class and formats its own rating and text lines,
 * while Shop and Goods are separate shapes with overlapping fields.
 */
package com.ralleria.customer.sdk.model.search;

import android.text.TextUtils;

import com.ralleria.customer.sdk.model.shop.ShopV2;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchData implements Serializable {

    public interface DataType {
        String Shop = "shop";
        String Goods = "goods";

        int StyleShop = 1;
        int StyleGoods = 2;
    }

    public String name;
    public String type;
    public List<SearchItem> result;
    public String next;

    public boolean default_selected; // 底tab选中

    public Map<String, String> mParam; // 搜索接口接收的参数 用于翻页


    /**
     * 请注意每个界面样式展示的业务字段是独立存在的 编辑时注意是否对应
     */
    public int getStyleType() {

        // The literals equal DataType.Shop and DataType.Goods; any other type, null included,
        // returns 0, which is neither style code.
        if (TextUtils.equals(type, "shop")) {
            return DataType.StyleShop;
        } else if (TextUtils.equals(type, "goods")) {
            return DataType.StyleGoods;
        }

        return 0;
    }

    public boolean hasResult() {
        return result != null && result.size() > 0;
    }

    public static class SearchItem implements Serializable {

        /**
         * Pattern "0.0" prints exactly one decimal, e.g. 4 becomes "4.0" and 4.56 becomes "4.6",
         * using the default locale's decimal separator.
         */
        private static final DecimalFormat format = new DecimalFormat("0.0");

        public int id;
        public String name;
        public String image;
        public String original_price;
        public String price;

        public boolean is_business;

        public String jump_url;

        public float review_score; // 评分

        public ShopV2.TagsBean price_tag;
        public List<ShopV2.TagsBean> tags;

        public List<String> text_one;
        /**
         * 商品字段
         */
        public List<String> text_two;
        /**
         * 商品字段
         */
        public int shop_id;
        /**
         * 商品字段
         */
        public String shop_type;
        /**
         * 商品字段
         */
        public String shop_name;
        public ShopV2.TagsBean tags_one;
        public List<ShopV2.TagsBean> tags_two;

        /**
         * True only when a first tag exists and its text is neither null nor empty, since
         * TextUtils.isEmpty covers both.
         */
        public boolean hasOperationTag() {
            return tags_one != null && !TextUtils.isEmpty(tags_one.text);
        }

        /**
         * Returns a fresh empty list when text_one is missing, so callers can iterate without a
         * null check; entries added to that empty list are not kept on this object.
         */
        public List<String> getShopTextOne() {
            if (this.text_one == null) {
                return new ArrayList<>();
            } else {
                return this.text_one;
            }
        }

        /**
         * 例:凉菜·川菜
         */
        public String getGoodsTextOne() {
            // Null and empty lists both give an empty string, and a single entry is returned
            // without any separator.
            if (text_one != null && text_one.size() > 0) {
                return TextUtils.join("·", text_one);
            } else {
                return "";
            }
        }

        public String getReviewScore() {
            return format.format(review_score);
        }
    }

    public static class Shop implements Serializable {

        private static final DecimalFormat format = new DecimalFormat("0.0");

        public int id;
        public String name;
        public String image;
        public float review_score;
        public boolean is_business;
        public String jump_url;
        public ShopV2.TagsBean tags_one; // 1行第1个
        public List<String> text_one; // 2行第1个
        public List<ShopV2.TagsBean> tags_two; // 1行第2个
        /**
         * Here shop_type is an int, whereas SearchItem and Goods hold it as a String.
         */
        public int shop_type;

        public String getReviewScore() {
            return format.format(review_score);
        }

        public boolean hasOperationTag() {
            return tags_one != null && !TextUtils.isEmpty(tags_one.text);
        }
    }

    public static class Goods implements Serializable {
        public int id;
        public int shop_id;
        public String shop_type;
        public String image;
        public boolean is_business;
        public String name;
        public String price;
        public String original_price;
        public String jump_url;
        public String shop_name;
        public ShopV2.TagsBean price_tag;

        /**
         * text_one is a single string in Goods but a list in SearchItem and Shop.
         */
        public String text_one;
        public List<ShopV2.TagsBean> tags;

        public List<String> text_two;
    }
}
