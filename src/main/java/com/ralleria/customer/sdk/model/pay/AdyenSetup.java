/*
 * Public-field Adyen checkout setup; Serializable, so it can go through Java object serialization.
 */
package com.ralleria.customer.sdk.model.pay;

import java.io.Serializable;

public class AdyenSetup implements Serializable {

    public String client_key;
    public String country_code;
    public String public_key;
    /**
     * The amount arrives twice: as text here and as an int in amount_int.
     */
    public String amount;
    public int amount_int;
    public String title;
    public int env;
    public String original_data;
    public String currency_code;
    public String paymentSession;
}
