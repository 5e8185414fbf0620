/*
 * Recognises the payment-app codes the cashier accepts. Matching is exact and case-sensitive.
 */
package com.beltenix.cashier.common;

public class PaymentAppCheck {

    /**
     * Returns true for exactly the fifteen listed codes. A null argument throws
     * NullPointerException from the String switch.
     */
    public static boolean isPaymentApp(String paymentApp) {
        switch (paymentApp) {
            case "ALIPAY_APP":
            case "WECHAT_APP":
            case "WECHAT_CN_APP":
            case "CARD":
            case "GOOGLEPAY_APP":
            case "BOOST_APP":
            case "GRAB_APP":
            case "TNG_APP":
            case "H5":
            case "CASH_APP":
            case "DP_APP":
            case "PRESTO_APP":
            case "CARD_V2_APP":
            case "BALANCE_APP":
            case "PAYNOW_APP":
                return true;
            default:
                return false;
        }
    }
}
