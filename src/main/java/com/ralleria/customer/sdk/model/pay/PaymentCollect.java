/*
 * Holds a sequence string, device data, a client token and a fraud merchant id, each set and read
 * separately.
 */
package com.ralleria.customer.sdk.model.pay;

public class PaymentCollect {
    private String seq;
    /**
     * Starts empty, so getDevice_data returns an empty string rather than null until it is set;
     * the other fields start null.
     */
    private String device_data = "";
    private String client_token;
    private String fraud_merchant_id;

    public String getClient_token() {
        return client_token;
    }

    public String getDevice_data() {
        return device_data;
    }

    public String getFraud_merchant_id() {
        return fraud_merchant_id;
    }

    public String getSeq() {
        return seq;
    }

    public void setClient_token(String client_token) {
        this.client_token = client_token;
    }

    public void setDevice_data(String device_data) {
        this.device_data = device_data;
    }

    public void setFraud_merchant_id(String fraud_merchant_id) {
        this.fraud_merchant_id = fraud_merchant_id;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }
}
