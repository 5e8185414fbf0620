/*
 * Recognises payment-provider codes by exact, case-sensitive match.
 */
package com.beltenix.cashier.common;

public class PaymentProviderCheck {

    /**
     * True only for the sixteen listed names. A null argument throws NullPointerException from the
     * String switch.
     */
    public static boolean isProvider(String provider) {
        switch (provider) {
            case "ADYEN":
            case "BALANCE":
            case "BOOST":
            case "DP":
            case "FOMO":
            case "GRAB":
            case "MDES":
            case "RM":
            case "CASH":
            case "PAYLINX":
            case "PRESTO":
            case "RAZER":
            case "NOAHPAY":
            case "STRIPE":
            case "TNG":
            case "UNIONVC":
                return true;
            default:
                return false;
        }
    }

}
