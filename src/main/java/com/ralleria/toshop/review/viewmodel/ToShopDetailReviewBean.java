/*
 * Serializable holder for review data split into the current user's reviews and the shop's
 * reviews, each with a count and a list; the shop part adds a score and a score-rate object.
 */
package com.ralleria.toshop.review.viewmodel;

import com.ralleria.customer.sdk.toshop.model.ToShopScoreRateDTO;
import com.ralleria.toshop.model.review.ToShopReviewBean;

import java.io.Serializable;
import java.util.List;

public class ToShopDetailReviewBean implements Serializable {
    public ReviewInfoBean user_review_info;

    public ShopReviewInfoBean shop_review_info;

    public static class ShopReviewInfoBean extends ReviewInfoBean {
        public float shop_score;
        public ToShopScoreRateDTO shop_score_rate;
    }

    public static class ReviewInfoBean implements Serializable {
        public int review_count;

        public List<ToShopReviewBean> review_list;
    }
}
