/*
 * Receives an advert list on behalf of a TakeOrderSuccessPresenter. Handling stops at once while
 * the presenter's view is null, and errors are ignored.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.model.adv.Adv;
import com.ralleria.customer.sdk.model.base.Results;

class TakeOrderAdvCallback implements HttpOnNextListener<Results<Adv>> {

    /**
     * Shared presenter whose view field is read on every reply.
     */
    final TakeOrderSuccessPresenter presenter;

    TakeOrderAdvCallback(TakeOrderSuccessPresenter presenter) {
        this.presenter = presenter;
    }

    public void onNext(Results<Adv> results) {
        if (presenter.view == null) {
            return;
        }
        results.getData();
    }

    public void onError(Throwable e) {
    }
}
