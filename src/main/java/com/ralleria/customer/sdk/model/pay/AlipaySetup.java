/*
 * Carries the Alipay parameters string, read from the JSON key pay_params through the Gson
 * annotation.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

public class AlipaySetup {

    @SerializedName("pay_params")
    private String payParams;

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    /**
     * Prints payParams in quotes, or null when unset.
     */
    @Override
    public String toString() {
        return "AlipaySetup{" +
                "payParams='" + payParams + '\'' +
                '}';
    }
}
