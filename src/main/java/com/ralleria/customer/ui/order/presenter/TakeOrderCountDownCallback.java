/*
 * Receives a half-order countdown for a TakeOrderSuccessPresenter. It returns early while the
 * presenter's view is null and ignores errors.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.HalfOrderCountDown;

class TakeOrderCountDownCallback implements HttpOnNextListener<Result<HalfOrderCountDown>> {

    final TakeOrderSuccessPresenter presenter;

    TakeOrderCountDownCallback(TakeOrderSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    public void onNext(Result<HalfOrderCountDown> result) {
        if (presenter.view == null) {
            return;
        }

        // getData is dereferenced before the icon check, so code 0 with null data throws
        // NullPointerException. Only code 0 with a non-null icon image passes.
        if (result.getCode() == 0 && result.getData().icon_image != null) {
            long endCountDownTime = result.getData().remaining_time;
        }
    }

    public void onError(Throwable e) {
    }
}
