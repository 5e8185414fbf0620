/*
 * Declares callbacks for two separate results: an order calculation and a load of delivery fee
 * discount entries. Each result has its own success method and its own error-text method.
 */
package com.ralleria.customer.contract;

import com.ralleria.customer.model.me.DeliveryFeeDiscountBean;
import com.ralleria.customer.sdk.model.order.OrderCalc;
import com.ralleria.customer.ui.base.ActivityProvider;

import java.util.List;

public interface OrderCalcView extends ActivityProvider {
    void onCalcOrderSuccess(OrderCalc result);
    void onLoadDeliveryDataSuccess(List<DeliveryFeeDiscountBean.DataDTO> data);

    void onCalcOrderError(String text);

    void onLoadDeliveryDataError(String text);
}
