/*
 * Callbacks the refund order presenter uses to fill, extend, fail or empty the list of refund
 * orders.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.model.order.Order;

import java.util.List;

/**
 * The refund order list, as RefundOrderListPresenter fills it.
 */
public interface RefundListView {

    /**
     * The first page, replacing the list.
     */
    void showRefreshedOrders(List<Order> list, boolean hasMore);

    /**
     * A page after the first; hasMore says whether yet another page can be loaded.
     */
    void showMoreOrders(List<Order> list, boolean hasMore);

    void showLoadFailed();

    /**
     * No user is signed in, so there is nothing to list.
     */
    void showEmpty();
}
