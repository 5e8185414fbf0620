/*
 * Handles a later-page coupon response for CouponPresenter: only code 0 with non-null data appends
 * the rows along with the has-more flag. Otherwise the message is shown as a toast if present and
 * reported as a load error, so a success code with no data counts as a failure. Transport errors
 * report an empty message.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.Coupon;
import com.ralleria.customer.utils.ToastHelper;

class CouponNextPageListener implements HttpOnNextListener<Results<Coupon>> {

    final CouponPresenter presenter;

    CouponNextPageListener(CouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showLoadMoreError("");
    }

    @Override
    public void onNext(Results<Coupon> couponResults) {
        if (couponResults.getCode() == 0 && couponResults.getData() != null) {
            presenter.view.appendCoupons(couponResults.getData(), couponResults.isNext());
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, couponResults.getMessage(), 5);
            presenter.view.showLoadMoreError(couponResults.getMessage());
        }
    }
}
