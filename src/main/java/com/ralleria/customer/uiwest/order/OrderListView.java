/*
 * Callbacks that OrderListPresenter drives: show a page of orders with a has-more flag, report an
 * error message, reload, or open the per-order menu; getRootActivity comes through
 * ActivityProvider.
 */
package com.ralleria.customer.uiwest.order;

import com.ralleria.customer.sdk.modelwest.order.OrderEn;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface OrderListView extends ActivityProvider {
    void onError(String msg);
    void showOrders(List<OrderEn> data, boolean hasNext);
    void reLoadData();
    void showMoreMenu(OrderEn orderEn);
}
