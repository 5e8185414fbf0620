/*
 * Holds a token, an order id and a payload string in one mutable object; toString prints all
 * three, token and payload included.
 */
package com.ralleria.customer.sdk.model.order;

public class AdyenRequest {

    private String token;
    /**
     * Primitive int, so an instance that never had setOrder_id called reports 0 rather than null.
     */
    private int order_id;
    private String payload;

    public int getOrder_id() {
        return order_id;
    }

    public String getPayload() {
        return payload;
    }

    public String getToken() {
        return token;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "AdyenRequest{token='" + token + '\'' + ", order_id=" + order_id + ", payload='" + payload + '\'' + '}';
    }
}
