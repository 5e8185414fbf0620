/*
 * Pairs a numeric payment type with its display name and is Serializable, so it can sit inside a
 * serialized Shop.
 */
package com.ralleria.customer.sdk.model.shop;

import java.io.Serializable;

public class PaymentInfo implements Serializable {
    /**
     * Kept as a raw int. Nothing here maps it to payment_type_name, so the two are set
     * independently.
     */
    private int payment_type;
    private String payment_type_name;

    public int getPayment_type() {
        return payment_type;
    }

    public String getPayment_type_name() {
        return payment_type_name;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public void setPayment_type_name(String payment_type_name) {
        this.payment_type_name = payment_type_name;
    }

    @Override
    public String toString() {
        return "PaymentInfo{" +
                "payment_type=" + payment_type +
                ", payment_type_name='" + payment_type_name + '\'' +
                '}';
    }
}
