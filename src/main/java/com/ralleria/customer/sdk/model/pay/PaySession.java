/*
 * Serializable payment session request: order id, pay type, a channel tag, and a nested DataBean
 * carrying a return URL and a token.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;

public class PaySession implements Serializable {

    /**
     * The integer ids read 0 when unset.
     */
    private int order_id;
    private int pay_type;
    private DataBean data;
    /**
     * Defaults to Android, so callers set it only to send another value.
     */
    private String channel = "Android";

    public String getChannel() {
        return channel;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * Must be Serializable as well, because Java serialization of a PaySession walks into a
     * non-null data field.
     */
    public static class DataBean implements Serializable {
        private String return_url;
        private String token;

        public String getReturn_url() {
            return return_url;
        }

        public String getToken() {
            return token;
        }

        public void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
