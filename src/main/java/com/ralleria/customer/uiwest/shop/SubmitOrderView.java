/*
 * Contract for the order submission screen, which receives order calculations, loading and toast
 * requests, change notifications tagged with a change type, and submit success.
 */
package com.ralleria.customer.uiwest.shop;

import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.ui.base.ActivityProvider;

public interface SubmitOrderView extends ActivityProvider {

    void showOrderCalc(OrderCalc orderCalc);

    void showToast(String message);

    void showSubmitLoading();

    void dismissSubmitLoading();

    void onOrderCalcChanged(OrderCalc orderCalc, SubmitOrderActivityV3.DataChangeType type);

    void onSubmitSuccess();
}
