/*
 * Holds the order-placed screen and broadcasts the placed order's id on the RxBus so other screens
 * reload it, unless the view was detached first.
 */
package com.ralleria.customer.ui.order.presenter;

import android.content.Context;

import com.ralleria.customer.utils.RxBus;

/**
 * Presenter of the order-placed screen. Its request callbacks stop once detachView has cleared
 * the view.
 */
public class TakeOrderSuccessPresenter {

    Context context;
    TakeOrderView view;

    public TakeOrderSuccessPresenter(Context context, TakeOrderView view) {
        this.context = context;
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The order was taken: screens that list or show it reload it.
     */
    void onTakeSuccess() {
        if (view == null) {
            return;
        }
        // The id is sent as its decimal text, so an unknown order goes out as "-1".
        RxBus.getInstance().post(new RxBus.MessageEvent("" + view.getOrderId()));
    }
}
