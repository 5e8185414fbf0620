/*
 * Copies three entries out of the SDK's result map into fields; a null map or a missing key leaves
 * the matching field null.
 */
package com.ralleria.customer.sdk.model.pay;

import java.util.Map;

/**
 * The result map the Alipay SDK hands back, read by its keys.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys are read as exact, case-sensitive strings.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
