/*
 * Sends a new customer name taken from the view's text field and reports the outcome. An empty
 * field shows a prompt and sends nothing; otherwise a zero result code clears the field, any other
 * code shows the server's message, and a network error shows a generic error string.
 */
package com.ralleria.customer.ui.me.presenter;

import android.text.TextUtils;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.contract.CodeView;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.ui.base.BasePresenter;

/**
 * 更换customerName的presenter
 */

public class EditCustomerNamePresenter extends BasePresenter<CodeView> {

    public void updateCustomerName() {
        String CustomerName = mBaseView.getCode();
        if (TextUtils.isEmpty(CustomerName)) {
            mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.alcb_online_input_fullname));
            return;
        }
        App.getInstance().getSessionContext().getApiService().updateUserName(
                new ProSub<>(new HttpOnNextListener<Result>() {
                    @Override
                    public void onError(Throwable e) {
                        // Both callbacks do nothing once mBaseView is null, since they use it for
                        // strings and messages.
                        if(mBaseView == null){
                            return;
                        }
                        mBaseView.showMessage(mBaseView.getRootActivity().getString(R.string.bgx100_net_error));
                    }

                    @Override
                    public void onNext(Result result) {
                        if(mBaseView == null){
                            return;
                        }
                        // Clearing the field through resetCode is the only success signal the view
                        // gets.
                        if (result.getCode() == 0) {
                            mBaseView.resetCode();
                        } else {
                            mBaseView.showMessage(result.getMessage());
                        }
                    }
                }, mBaseView.getRootActivity(), true), CustomerName);
    }

}
