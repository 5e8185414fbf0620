/*
 * Pairs the address of a last order with that order's delivery time string.
 */
package com.ralleria.customer.sdk.model.order;

import com.ralleria.customer.sdk.model.user.ReceiveAddress;

public class LastLocation {

    private ReceiveAddress last_order_address;

    private String last_order_delivery_time;

    public ReceiveAddress getLast_order_address() {
        return last_order_address;
    }

    public String getLast_order_delivery_time() {
        // Converts a null time to an empty string so callers can use it without a null check. The
        // setter still stores null, and the address getter has no such default.
        return last_order_delivery_time == null ? "" : last_order_delivery_time;
    }

    public void setLast_order_address(ReceiveAddress last_order_address) {
        this.last_order_address = last_order_address;
    }

    public void setLast_order_delivery_time(String last_order_delivery_time) {
        this.last_order_delivery_time = last_order_delivery_time;
    }
}
