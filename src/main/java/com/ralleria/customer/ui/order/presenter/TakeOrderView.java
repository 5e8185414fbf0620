package com.ralleria.customer.ui.order.presenter;

/**
 * The screen shown once an order is placed.
 */
public interface TakeOrderView {

    /**
     * The placed order's id, -1 when unknown.
     */
    int getOrderId();
}
