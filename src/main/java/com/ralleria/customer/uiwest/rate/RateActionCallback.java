/*
 * Callback that submits a finished shop rating or courier rating.
 */
package com.ralleria.customer.uiwest.rate;

public interface RateActionCallback {

    public void submitShopRate(ShopRate rate);
    public void submitCourierRate(CourierRate rate);
}
