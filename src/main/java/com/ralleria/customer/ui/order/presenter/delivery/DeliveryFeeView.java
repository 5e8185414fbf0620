/*
 * Contract with two calls: load delivery fee data for an address, and calculate a pre-order.
 */
package com.ralleria.customer.ui.order.presenter.delivery;

import com.ralleria.customer.sdk.model.order.PreOrderBody;

public interface DeliveryFeeView {


    void requestDeliveryFeeData(String addressId);

    void calcOrder(PreOrderBody data);

}
