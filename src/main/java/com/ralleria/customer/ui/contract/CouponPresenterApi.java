package com.ralleria.customer.ui.contract;

import com.ralleria.customer.model.request.CouponQuery;

/**
 * What the coupon page asks of its presenter.
 */
public interface CouponPresenterApi {

    /**
     * Adds the coupon whose code the view holds.
     */
    void submitCoupon();

    /**
     * Loads page pageNo of the coupons matching the query; page 1 replaces the list.
     */
    void loadCoupons(CouponQuery query, int pageNo);

    /**
     * Opens the shop a coupon belongs to.
     */
    void getShopInfo(int shopId);
}
