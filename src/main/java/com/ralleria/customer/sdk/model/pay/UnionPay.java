/*
 * Holds tn and mode strings, kept by Payment in its upacp field.
 */
package com.ralleria.customer.sdk.model.pay;

public class UnionPay {

    private String tn;
    private String mode;

    public String getMode() {
        return mode;
    }

    public String getTn() {
        return tn;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTn(String tn) {
        this.tn = tn;
    }

    /**
     * Labels itself unionPay and prints mode before tn, both quoted.
     */
    @Override
    public String toString() {
        return "unionPay{" +
                "mode='" + mode + '\'' +
                ", tn='" + tn + '\'' +
                '}';
    }
}
