/*
 * Serializable Stripe payment data: client secret, public key, amount, description and message,
 * each behind a getter and a setter.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;

/**
 * Payment keeps one in its stripe field.
 */
public class StripePay implements Serializable {

    private String client_secret;
    private String sp_public_key;
    /**
     * A boxed Long, so it stays null when unset, and assigning getAmount to a primitive long then
     * throws NullPointerException.
     */
    private Long amount;
    private String desc;
    private String msg;

    public String getClient_secret() {
        return client_secret;
    }

    public Long getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getSp_public_key() {
        return sp_public_key;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSp_public_key(String sp_public_key) {
        this.sp_public_key = sp_public_key;
    }
}
