/*
 * Contract between the coupon page and its presenter: the presenter reads the typed code through
 * getCode, then pushes coupon pages, history pages, errors, toasts and count or status changes
 * back to the page.
 */
package com.ralleria.customer.ui.contract;

import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

/**
 * The coupon list page with its coupon code input.
 */
public interface CouponView extends ActivityProvider {

    /**
     * The coupon code typed by the user.
     */
    String getCode();

    void clearCouponCode();

    /**
     * hasMore tells the page whether a further page of coupons can be requested.
     */
    void showCoupons(List<Coupon> coupons, boolean hasMore);

    void appendCoupons(List<Coupon> coupons, boolean hasMore);

    void showHistoryCoupons(List<Coupon> coupons, boolean hasMore);

    void showLoadMoreError(String msg);

    void showToast(String msg);

    void onCouponCountChanged(int count);

    void onCouponListEmpty();

    void onCouponStatusChanged(int status);

    /**
     * Opens the used and expired coupons, or leaves the page when those are already shown.
     */
    void openHistoryOrReturn();
}
