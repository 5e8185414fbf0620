/*
 * Wraps a single device identifier supplied at construction.
 */
package com.beltenix.cashier.model.base;

public class CashierLocal {

    public String deviceId;

    public CashierLocal(String deviceId) {
        this.deviceId = deviceId;
    }
}
