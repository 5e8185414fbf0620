/*
 * Tells whether a provider code is exactly "STRIPE"; a null code throws NullPointerException.
 */
package com.beltenix.cashier.common;

public class StripeChecker {

    public static boolean isStripe(String provider) {
        switch (provider) {
            case "STRIPE":
                return true;
            default:
                return false;
        }
    }

}
