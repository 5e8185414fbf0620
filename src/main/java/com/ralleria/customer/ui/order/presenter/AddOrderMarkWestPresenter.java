/*
 * Requests the order tag list and passes it to the attached view only when the reply code is 0 and
 * the list is non-empty. Any other reply, or a network error, leaves the view unchanged.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.HistoryView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.ui.base.BasePresenter;

public class AddOrderMarkWestPresenter extends BasePresenter<HistoryView> {
    public void getLabel() {
        // The view must be attached when this is called, because its root activity is read while
        // the request is built.
        App.getInstance().getSessionContext().getLanguage2().getOrderTags(new ProSub<>(new HttpOnNextListener<Results<String>>() {
            @Override
            public void onNext(Results<String> historyLabelResult) {
                if (mBaseView == null) {
                    return;
                }

                if (historyLabelResult.getCode() == 0 && !historyLabelResult.getData().isEmpty()) {
                    mBaseView.showHistory(historyLabelResult.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, mBaseView.getRootActivity(), true));

    }
}
