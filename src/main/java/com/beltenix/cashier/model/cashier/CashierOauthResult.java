/*
 * Carries one boolean result and no other data.
 */
package com.beltenix.cashier.model.cashier;

public class CashierOauthResult {

    /**
     * 单纯作为这个网络请求的标识
     */
    public boolean result;
}
