/*
 * Carries the parameters of one payment by this method: an amount, a merchant app id, a currency
 * code, a product title, a string-to-string metadata map and a descriptor. Each is read and
 * written through plain accessors with no validation or defaults.
 */
package com.ralleria.customer.sdk.model.pay;

import java.util.Map;

public class WechatStripePay {

    /**
     * 该支付方式的支付金额
     */
    private Long amount;

    /**
     * 商户配置的 APP ID
     */
    private String app_id;

    /**
     * 货币符号
     */
    private String currency_code;

    /**
     * 交易信息(用户结账页提示信息)
     */
    @Deprecated
    private String descriptor;

    /**
     * stripe metadata
     */
    private Map<String, String> metadata;

    /**
     * 商品标题
     */
    private String title;

    /**
     * amount is a boxed Long, so it is null until set, and unboxing it to a long then throws
     * NullPointerException.
     */
    public Long getAmount() {
        return amount;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
