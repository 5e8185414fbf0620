/*
 * Holds one mutable flag; BaseProgressSubscriber drops callbacks while it is set.
 */
package com.beltenix.cashier.http.provider;

public class NullObject {
    private boolean isNull = false;

    public boolean isNull() {
        return isNull;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }
}
