/*
 * Single action of the refund list: load the given page of refund orders.
 */
package com.ralleria.customer.ui.order.presenter;

/**
 * Actions of the refund order list, implemented by RefundOrderListPresenter.
 */
public interface RefundPresenter {

    void loadOrders(int page);
}
