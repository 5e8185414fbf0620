/*
 * Handles the reply to placing an order for a TakeOrderSuccessPresenter. Code 0 hands control to
 * the presenter's onTakeSuccess, and any other code toasts the server's message. A network error
 * toasts the order_place_failed text through the presenter's context.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.utils.ToastHelper;

class TakeOrderSuccessCallback implements HttpOnNextListener<Result> {

    final TakeOrderSuccessPresenter presenter;

    TakeOrderSuccessCallback(TakeOrderSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Unlike the sibling callbacks, this one never checks presenter.view, so onTakeSuccess runs
     * whatever the view holds.
     */
    public void onNext(Result result) {
        if (result.getCode() == 0) {
            presenter.onTakeSuccess();
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, result.getMessage(), 0);
        }
    }

    public void onError(Throwable e) {
        ToastHelper.showToastIfNotEmpty(presenter.context, presenter.context.getString(R.string.order_place_failed), 0);
    }
}
