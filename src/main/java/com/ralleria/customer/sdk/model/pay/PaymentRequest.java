/*
 * Serializable payment request: order id, pay type, a channel tag defaulting to Android, and a
 * free-form data map.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;
import java.util.Map;

public class PaymentRequest implements Serializable {
    private int order_id;
    private int pay_type;
    private String channel = "Android";
    /**
     * Values are typed as Object, so Java serialization of the request needs the map and every
     * value stored in it to be Serializable.
     */
    private Map<String, Object> data;

    public String getChannel() {
        return channel;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
