/*
 * Loads an order's offline-discount status and submits an uploaded image name for it, reporting
 * results to the UploadWechatView that BasePresenter holds in mBaseView. Each method returns
 * before sending anything when no view is attached, because the subscriber and the error strings
 * need the view's root activity. Each callback repeats that check, so replies that arrive after
 * detachment are dropped.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.order.Order;
import com.ralleria.customer.ui.base.BasePresenter;

public class UploadWechatPresenter extends BasePresenter<UploadWechatView> {

    /**
     * On code 0 this passes the order's offline-discount status, image and reject reason to the
     * view; transport errors show the generic request-failed string, and server errors show their
     * message.
     */
    public void getOrderInfo(final int orderId) {
        if (mBaseView == null) {
            return;
        }
        ProSub proSub = new ProSub<Result<Order>>(new HttpOnNextListener<Result<Order>>() {

            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showError(mBaseView.getRootActivity().getString(R.string.request_failed));
            }

            @Override
            public void onNext(Result<Order> orderResult) {
                if (mBaseView == null) {
                    return;
                }
                if (orderResult.getCode() == 0) {
                    mBaseView.showOfflineDiscount(orderResult.getData().getOfflineDiscountStatus(), orderResult.getData().getOfflineDiscountImage(), orderResult.getData().getOfflineRejectReason());
                } else {
                    mBaseView.showError(orderResult.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true);
        App.getInstance().getSessionContext()
                .getOrderService()
                .getOrderInfoById(proSub, orderId);
    }

    /**
     * Sends the image name for the order; code 0 calls onUploadSuccess, and other outcomes go to
     * showError as in getOrderInfo.
     */
    public void uploadWechat(final int orderId, String imageName) {
        if (mBaseView == null) {
            return;
        }
        ProSub proSub = new ProSub<Result>(new HttpOnNextListener<Result>() {
            @Override
            public void onError(Throwable e) {
                if (mBaseView == null) {
                    return;
                }
                mBaseView.showError(mBaseView.getRootActivity().getString(R.string.request_failed));
            }

            @Override
            public void onNext(Result result) {
                if (mBaseView == null) {
                    return;
                }
                if (result.getCode() == 0) {
                    mBaseView.onUploadSuccess();
                } else {
                    mBaseView.showError(result.getMessage());
                }
            }
        }, mBaseView.getRootActivity(), true);
        App.getInstance().getSessionContext()
                .getOrderService()
                .uploadWechat(proSub, orderId, imageName);
    }
}
