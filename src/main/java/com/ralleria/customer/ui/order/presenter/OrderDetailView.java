/*
 * Screen callbacks the order-detail presenter drives: the order or an error, the countdown, the
 * rush and session-failure states, plus the fragment manager, cashier token and cashier flag it
 * reads back.
 */
package com.ralleria.customer.ui.order.presenter;

import androidx.fragment.app.FragmentManager;

import com.ralleria.customer.sdk.model.order.OrderV2;

public interface OrderDetailView {

    void showOrder(OrderV2 order);

    void showError(String msg);

    void hideCountDown(int type);

    void showCountDown(int type, long millisInFuture, String icon, String url);

    void onSessionFailed(int orderId);

    void setShopRushed(boolean enable);
    
    void setCourierRushed(boolean enable);

    boolean isCashierEnabled();

    FragmentManager getHostFragmentManager();

    String getCashierToken();

    void onOrderUpdated();
}
