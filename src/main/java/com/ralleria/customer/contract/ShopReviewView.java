/*
 * Declares a review screen that takes pages of ReviewsBean with a more flag and a ShopFood list
 * with a more string. It also takes a rate header, a page index and a per-position ReviewTrans,
 * and has two separate error callbacks.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.shop.ShopReview;
import com.ralleria.customer.sdk.model.shop.order.ShopFood;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface ShopReviewView extends ActivityProvider {
    void showError(String s);

    void showReviews(List<ShopReview.ReviewsBean> data, boolean more);

    void showFoods(List<ShopFood> data, String more);

    void showRateHeader(ShopReview.RateHeader result);

    void setPage(int page);

    void showTrans(int pos, ShopReview.ReviewTrans data);

    void onError(String text);
}
