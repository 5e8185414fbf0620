/*
 * Write-only body: id is set through the setter and has no getter.
 */
package com.ralleria.customer.sdk.model.home.request;

/**
 * Body of a delivery-fee discount collect request: the discount id.
 */
public class ReceiveDeliveryFeeDiscountRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
