/*
 * Declares a coupon list screen that takes coupons through showCoupons and appendCoupons, each
 * with a more-pages flag. It also takes a total, a page index, an empty state, messages and an
 * EASIPlusOpen result.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.sdk.model.user.EASIPlusOpen;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface CouponView extends ActivityProvider {

    void showMessage(String text);

    void showEmpty();

    void showCoupons(List<Coupon> data, boolean more);

    void setTotal(int total);

    void appendCoupons(List<Coupon> page, boolean more);

    void showPlusOpen(EASIPlusOpen result);

    void setPage(int i);
}
