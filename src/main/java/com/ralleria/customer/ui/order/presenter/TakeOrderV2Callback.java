/*
 * Receives an OrderV2 reply for a TakeOrderSuccessPresenter. It stops early when the presenter's
 * view is null. A network error shows the order_place_failed toast through the presenter's
 * context.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.OrderV2;
import com.ralleria.customer.utils.ToastHelper;

class TakeOrderV2Callback implements HttpOnNextListener<Result<OrderV2>> {

    final TakeOrderSuccessPresenter presenter;

    TakeOrderV2Callback(TakeOrderSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    public void onNext(Result<OrderV2> result) {
        if (presenter.view == null) {
            return;
        }

        OrderV2 orderV2 = result.getData();

    }

    /**
     * Only onNext checks presenter.view, so this toast still appears when the view is null.
     */
    public void onError(Throwable e) {
        ToastHelper.showToastIfNotEmpty(presenter.context, presenter.context.getString(R.string.order_place_failed), 0);
    }
}
