/*
 * Holds one public navigate_url string, null until assigned.
 */
package com.ralleria.customer.sdk.model.pay;

public class PoliPay {

    public String navigate_url;
}
