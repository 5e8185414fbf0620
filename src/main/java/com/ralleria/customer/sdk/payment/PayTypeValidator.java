/*
 * Answers whether a pay type code is in a fixed list.
 */
package com.ralleria.customer.sdk.payment;

/**
 * The pay types the payment screen can open a session for: WeChat (1), Alipay (2), Adyen (5),
 * UnionPay (6), POLi (8), Stripe card (12), Google Pay (13), Stripe Alipay (16), Stripe WeChat
 * (17), Linx WeChat (19), Linx Alipay (20) and Adyen WeChat (22).
 */
public class PayTypeValidator {

    private static final int[] SUPPORTED = {1, 2, 5, 6, 8, 12, 13, 16, 17, 19, 20, 22};

    /**
     * Linear scan of the twelve codes: isSupported(13) returns true at the seventh entry, while 3,
     * 0 or any negative code reaches the end and returns false.
     */
    public static boolean isSupported(int payType) {
        for (int type : SUPPORTED) {
            if (type == payType) {
                return true;
            }
        }
        return false;
    }
}
