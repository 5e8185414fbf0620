/*
 * Holds one ephemeral key string; PaymentConf exposes it through getStripe.
 */
package com.ralleria.customer.sdk.model.pay;

public class StripeEphemeralKey {
    private String ephemeral_key;

    public String getEphemeral_key() {
        return ephemeral_key;
    }

    public void setEphemeral_key(String ephemeral_key) {
        this.ephemeral_key = ephemeral_key;
    }
}
