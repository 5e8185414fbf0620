/*
 * Sends an order id and a password to updatePwdXdd. On success it shows the returned order through
 * the view with a success toast; otherwise it toasts the server or error message. Both callbacks
 * return early once mBaseView is null.
 */
package com.ralleria.customer.ui.scan.presenter;

import android.content.Context;
import android.widget.Toast;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.DefaultOnNextListener;
import com.ralleria.customer.sdk.http.callback.INetCallBack;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.scan.XddScanResult;
import com.ralleria.customer.ui.base.BasePresenter;
import com.ralleria.customer.utils.ToastHelper;

public class PowerPaySuccessPresenter extends BasePresenter<PowerPaySuccessView> {

    private PowerPaySuccessView view;
    private Context context;

    public PowerPaySuccessPresenter(PowerPaySuccessView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The id is sent as its decimal string, so 1024L becomes "1024". Success needs code 0 and
     * non-null data.
     */
    public void payXdd(long id, String password) {
        App.AppComponentHolder.getApiManager().getScanApi().updatePwdXdd(new ProSub<>(new DefaultOnNextListener(new INetCallBack<Result<XddScanResult>>() {
            @Override
            public void handleError(String message) {
                if (mBaseView == null) return;

                ToastHelper.showToastIfNotEmpty(context, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onQueryReceived(Result<XddScanResult> orderInfo) {
                if (mBaseView == null) {
                    return;
                }

                if (orderInfo.getCode() == 0 && orderInfo.getData() != null) {
                    view.showOrderInfo(orderInfo.getData());
                    ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.modify_success), Toast.LENGTH_SHORT);
                } else {
                    ToastHelper.showToastIfNotEmpty(context, orderInfo.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        }), mBaseView.getRootActivity(), true), id + "", password);
    }
}
