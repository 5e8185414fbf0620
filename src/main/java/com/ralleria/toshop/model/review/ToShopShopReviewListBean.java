/*
 * Holds one page of a shop's reviews: the list, a header with overall score, level shares and
 * filter keys, and next_key for the following request.
 */
package com.ralleria.toshop.model.review;

import com.ralleria.toshop.model.BaseEntry;

import java.util.List;
import java.util.Objects;

/**
 * @describe 评价列表的 bean
 */
public class ToShopShopReviewListBean implements BaseEntry {
    public String next_key;//下次请求带的 key
    public List<ToShopReviewBean> review_list; //评论列表
    public ToShopReviewTopBean review_top; //评论顶部 view 信息

    //评论顶部信息
    public static class ToShopReviewTopBean implements BaseEntry {
        /***
         * query_key 是下次请求带的参数
         * query_key_name 是顶部需要显示的文本
         */
        public List<QueryKeysBean> query_key_keys;

        public float shop_score; //商家总评分
        public ToShopScoreRateBean shop_score_rate; //评分等级占比信息

    }

    public static class QueryKeysBean implements BaseEntry {
        public String query_key;
        public String query_key_name;

        /**
         * Keys are equal when query_key matches, ignoring query_key_name, so keys that differ only
         * in display text count as duplicates.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || QueryKeysBean.class != obj.getClass()) {
                return false;
            }
            final QueryKeysBean that = (QueryKeysBean) obj;
            return Objects.equals(query_key, that.query_key);
        }

        /**
         * Hashes only query_key, which keeps it consistent with equals; a null key hashes without
         * error.
         */
        @Override
        public int hashCode() {
            return Objects.hash(query_key);
        }
    }

}
