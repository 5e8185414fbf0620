/*
 * Amount, currency code and a string metadata map for an Alipay payment through Stripe, accessed
 * only by getters and setters.
 */
package com.ralleria.customer.sdk.model.pay;

import java.util.Map;

public class AlipayStripePay {

    /**
     * Held as a primitive long; unset, it reads 0.
     */
    private long amount;
    private String currency_code;
    /**
     * The setter stores the caller's map by reference.
     */
    private Map<String, String> metadata;

    public long getAmount() {
        return amount;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }
}
