/*
 * Besides the screen's actions, the contract includes detachView, through which the screen can
 * release the presenter. refreshOrder and cancelOrder2 take an order id, submitSurvey takes the
 * order id with star and comment strings, and getOrder hands the screen an OrderV2.
 */
package com.ralleria.customer.ui.order.presenter;

import com.ralleria.customer.sdk.model.order.OrderV2;

/**
 * Actions of the order detail screen, implemented by OrderDetailPresenter.
 */
public interface OrderDetailContract {

    void openShopInfo();

    void refreshOrder(int orderId);

    void detachView();

    void rushShop2();

    void rushCourier2();

    void copyOrderId();

    void openFloaterUrl();

    void openHelp();

    void openWechatUpload();

    void cancelOrder2(int orderId);

    void pickUpOrder2();

    void completeOrder();

    void callCourier();

    void callShop();

    void showStatusList();

    void openShop();

    void navigateToShop();

    void openPayment();

    void loadHalfOrderCountDown();

    void submitSurvey(int orderId, String stars, String comment);

    void checkCashierSession(int orderId);

    void setCashierEnabled(boolean cashierEnabled);

    OrderV2 getOrder();

    /**
     * A tap on a map marker's info window.
     */
    void onInfoWindowClick();
}
