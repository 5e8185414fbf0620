/*
 * Receives the pre-order result and, when the result code is 0, passes its usable coupon count to
 * the presenter's view through the package-private view field.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.OrderPreSult;

class CouponCountCallback implements HttpOnNextListener<Result<OrderPreSult>> {
    
    private final SubmitOrderPresenter presenter;
    
    CouponCountCallback(SubmitOrderPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onNext(Result<OrderPreSult> orderPreResult) {
        if (orderPreResult.getCode() == 0) {
            // Any non-zero code leaves the coupon count the view already shows unchanged.
            presenter.view.setCouponCount(orderPreResult.getData().usable_coupon_count);
        }
    }
    
    @Override
    public void onError(Throwable e) {
    
    }
}
