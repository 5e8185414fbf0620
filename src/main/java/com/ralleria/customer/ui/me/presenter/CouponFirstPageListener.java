/*
 * Handles the first-page coupon response for CouponPresenter through its package-private view and
 * context. Code 0 replaces the list with the returned data and the has-more flag; any other code
 * shows the server message as a toast and reports a load error. A transport error reports a load
 * error with an empty message.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.utils.ToastHelper;

class CouponFirstPageListener implements HttpOnNextListener<Results<Coupon>> {

    final CouponPresenter presenter;

    CouponFirstPageListener(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoadMoreError("");
    }

    @Override
    public void onNext(Results<Coupon> couponResults) {
        if (couponResults.getCode() == 0) {
            presenter.view.showCoupons(couponResults.getData(), couponResults.isNext());
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, couponResults.getMessage(), 5);
            presenter.view.showLoadMoreError(couponResults.getMessage());
        }
    }
}
