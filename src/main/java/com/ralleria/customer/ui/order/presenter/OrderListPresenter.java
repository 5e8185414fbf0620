/*
 * loadOrders takes a page number and an is_show_load flag; each of the other calls acts on a
 * single order id, shop id or phone string.
 */
package com.ralleria.customer.ui.order.presenter;

/**
 * Actions of the order list, implemented by AllOrderListPresenter.
 */
public interface OrderListPresenter {

    void callPhone(String phone);

    void pickUpOrder2(int order_id);

    void deleteOrder2(int order_id);

    void loadOrders(int page, boolean is_show_load);

    void getShopInfo(int shopId);
}
