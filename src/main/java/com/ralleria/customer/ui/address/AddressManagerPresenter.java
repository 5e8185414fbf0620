/*
 * Fetches and deletes the user's addresses through the session's user service and reports the
 * outcome to the attached ReceiveAddressView. Each request wraps an INetCallBack in
 * DefaultOnNextListener and ProSub, bound to the view's root activity. Both callbacks check
 * mBaseView for null, so responses that arrive after the view detaches are dropped. Building a
 * request calls mBaseView.getRootActivity(), so a view must be attached when either method is
 * called.
 */
package com.ralleria.customer.ui.address;

import com.ralleria.customer.App;
import com.ralleria.customer.contract.ReceiveAddressView;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.user.ReceiveAddress;
import com.ralleria.customer.ui.base.ActivityProvider;
import com.ralleria.customer.ui.base.BasePresenter;

public class AddressManagerPresenter extends BasePresenter<ReceiveAddressView> {

    /**
     * Only result code 0 reaches the view, via setSelected(addressId), which removes the row; any
     * other code leaves the list as it is.
     */
    public void delAddress(final int addressId) {
        App.instance.getSessionContext().getUserService().delAddress(new ProSub<Result<ReceiveAddress>>(
                new DefaultOnNextListener(new INetCallBack<Result<ReceiveAddress>>() {
                    @Override
                    public void handleError(String errorMsg) {
                        ActivityProvider view = mBaseView;
                    }

                    @Override
                    public void onQueryReceived(Result<ReceiveAddress> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {
                            mBaseView.setSelected(addressId);
                        }
                    }
                }), mBaseView.getRootActivity(), true), addressId);
    }

    /**
     * Code 0 passes the data list, which may be null or empty and then shows as the empty view;
     * other codes pass the server message, and a transport error passes an empty string.
     */
    public void loadAddress() {
        App.instance.getSessionContext().getUserService().getUserAddress(new ProSub<Results<ReceiveAddress>>(
                new DefaultOnNextListener(new INetCallBack<Results<ReceiveAddress>>() {
                    @Override
                    public void handleError(String errorMsg) {
                        if (mBaseView == null) return;
                        mBaseView.showMessage("");

                    }

                    @Override
                    public void onQueryReceived(Results<ReceiveAddress> result) {
                        if (mBaseView == null) {
                            return;
                        }
                        if (result.getCode() == 0) {//请求成功
                            mBaseView.showAddressList(result.getData());
                        } else {
                            mBaseView.showMessage(result.getMessage());
                        }
                    }
                }), mBaseView.getRootActivity(), false), 0);
    }
}
