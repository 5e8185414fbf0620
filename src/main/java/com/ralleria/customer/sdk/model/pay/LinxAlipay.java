/*
 * Holds a parameters string read from the JSON key pay_params; Payment stores it as alipay_paylinx
 * through setLinxAlipay and getLinxAlipay.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

public class LinxAlipay {

    @SerializedName("pay_params")
    private String payParams;

    public String getPayParams() {
        return payParams;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    @Override
    public String toString() {
        return "AlipaySetup{" +
                "payParams='" + payParams + '\'' +
                '}';
    }
}
