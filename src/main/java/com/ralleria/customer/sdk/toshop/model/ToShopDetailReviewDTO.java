/*
 * Holds review data split into a shop part and a user part. ShopReviewInfoDTO extends
 * ReviewInfoDTO, so the shop part carries review_count and review_list as well as a float score
 * and a ToShopScoreRateDTO breakdown.
 */
package com.ralleria.customer.sdk.toshop.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评价列表
 */
public class ToShopDetailReviewDTO implements Serializable {

    public ShopReviewInfoDTO shop_review_info;
    public ReviewInfoDTO user_review_info;

    public static class ReviewInfoDTO implements Serializable {
        public int review_count;
        public List<ToShopReviewDTO> review_list;
    }

    public static class ShopReviewInfoDTO extends ReviewInfoDTO{
        public float shop_score;
        public ToShopScoreRateDTO shop_score_rate;
    }

}
