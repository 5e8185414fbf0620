/*
 * Loads the user's refund orders page by page. With no loaded user the view shows its empty state.
 * Otherwise getOrderList is asked for the "refund" list, and page 1 replaces the view's list while
 * later pages append to it. Unlike the all-orders presenter, the response code is not checked and
 * the loading indicator is always on.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.Context;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpCancelListener;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.ProSub;
import com.ralleria.customer.sdk.model.base.Results;
import com.ralleria.customer.sdk.model.order.Order;

public class RefundOrderListPresenter implements RefundPresenter {

    private RefundListView view;
    private Context context;
    public RefundOrderListPresenter(RefundListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 查询用户个人所有相关的订单
     */
    @Override
    public void loadOrders(final int page) {

        if (App.getInstance().getUserManager().load() == null) {
            view.showEmpty();
        } else {
            ((App) context.getApplicationContext()).getHttpManager().getOrderApi().getOrderList(new ProSub<>(new HttpOnNextListener<Results<Order>>() {
                @Override
                public void onNext(Results<Order> results) {
                    // getData and isNext go to the view as they are, whatever the code says.
                    if(page == 1){
                        view.showRefreshedOrders(results.getData(), results.isNext());
                    }else {
                        view.showMoreOrders(results.getData(), results.isNext());
                    }
                }

                // Errors and cancellation both end in showLoadFailed.
                public void onError(Throwable e) {
                    view.showLoadFailed();
                }
            }, new HttpCancelListener() {
                @Override
                public void onCancel() {
                    view.showLoadFailed();
                }
            }, context, true), "refund", page, 10);
        }
    }
}
