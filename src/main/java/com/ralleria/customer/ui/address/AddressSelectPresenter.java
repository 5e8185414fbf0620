/*
 * Loads the logged-in user's saved receiver addresses and reports either the list or an error
 * message to the attached AddressSelectView.
 */
package com.ralleria.customer.ui.address;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.AddressSelectView;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.BasePresenter;

public class AddressSelectPresenter extends BasePresenter<AddressSelectView> {

    public void loadAddress() {
        // With no stored OAuth context no request is made, so the view keeps whatever state it was
        // showing.
        if (App.getInstance().getOAuthContext().load() == null) {
            return;
        }

        App.instance.getSessionContext().getUserProvider().getUserAddress(
                new ProSub(new DefaultOnNextListener<Results<ReceiveAddress>>(
                        new INetCallBack<Results<ReceiveAddress>>() {
                            @Override
                            public void onQueryReceived(Results<ReceiveAddress> results) {
                                // The view may have been detached while the request was in flight.
                                if (mBaseView == null) return;
                                // Code 0 means success; any other code shows the server's message
                                // in the error state.
                                if (results.getCode() == 0) {
                                    mBaseView.showAddresses(results.getData());
                                } else {
                                    mBaseView.showMessage(results.getMessage());
                                }
                            }

                            @Override
                            public void handleError(String errorInfo) {
                                if (mBaseView != null) {
                                    // Network failures show the error state with an empty message.
                                    mBaseView.showMessage("");
                                }
                            }
                        }
                ), null, false), 0);
    }
}
