/*
 * Asks the server to unbind the account's email. On a zero code it toasts a success string and
 * finishes the root activity; on any other code it toasts the server message, and a network error
 * toasts a generic error string.
 */
package com.ralleria.customer.ui.me.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.MarkerView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

/**
 * 解绑email的presenter
 */

public class UnBindEmailPresenter extends BasePresenter<MarkerView> {

    public void unBindEmail() {

        App.getInstance().getSessionContext().getApiService().unbindEmail(new ProSub<>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                // Both callbacks need mBaseView for the activity and strings, so they stop when it
                // is null.
                if(mBaseView==null){
                    return;
                }
                ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(),mBaseView.getRootActivity().getString(R.string.bgx100_net_error), 5);
            }

            @Override
            public void onNext(Result result) {
                if(mBaseView==null){
                    return;
                }

                if (result.getCode() == 0) {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(),mBaseView.getRootActivity().getString(R.string.user_change_email_success2), 5);
                    // The screen is closed only after the server returns a zero code.
                    mBaseView.getRootActivity().finish();
                } else {
                    ToastHelper.showToastIfNotEmpty(mBaseView.getRootActivity(),result.getMessage(), 5);
                }
            }
        }, null, false));

    }

}
