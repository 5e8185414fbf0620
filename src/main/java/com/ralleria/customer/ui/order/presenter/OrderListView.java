/*
 * Each batch of orders arrives with a hasMore flag, through showOrders or appendOrders. A failed
 * load, a missing login and a completed delete each have their own callback.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.model.order.Order;

import java.util.List;

/**
 * The order list, as AllOrderListPresenter fills it.
 */
public interface OrderListView {

    void showOrders(List<Order> orders, boolean hasMore);

    void appendOrders(List<Order> orders, boolean hasMore);

    void onLoadFailed();

    void onNotLoggedIn();

    void onOrderDeleted();
}
