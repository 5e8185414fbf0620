/*
 * Holds an order id, a purchase id and a paid flag as private fields behind plain getters and
 * setters. @Keep stops code shrinking from renaming or removing them, and Serializable lets
 * instances pass through Java serialization.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class ToShopOrderSubmitDTO implements Serializable {
    /**
     * Both ids are primitive longs, so an id that was never set reads as 0, not null.
     */
    private long order_id;
    private long purchase_id;
    private boolean paid;

    public long getOrder_id() {
        return order_id;
    }

    public long getPurchase_id() {
        return purchase_id;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setPurchase_id(long purchase_id) {
        this.purchase_id = purchase_id;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
