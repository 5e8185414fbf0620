/*
 * A reusable HTTP listener that reads the presenter's package-private view and context. It drops
 * replies once the view is detached, toasts a fixed feedback-success string on code 0, and
 * otherwise toasts the server or exception message.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.utils.ToastHelper;

class OrderDetailResultListener implements HttpOnNextListener<Result> {
    final OrderDetailPresenter presenter;

    OrderDetailResultListener(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.view == null) {
            return;
        }
        ToastHelper.showToastIfNotEmpty(presenter.context, e.getMessage(), 0);
    }

    @Override
    public void onNext(Result result) {
        if (presenter.view == null) {
            return;
        }
        if (result.getCode() == 0) {
            ToastHelper.showToastIfNotEmpty(presenter.context, presenter.context.getString(R.string.order_feedback_success), 0);
        } else {
            ToastHelper.showToastIfNotEmpty(presenter.context, result.getMessage(), 0);
        }
    }
}
