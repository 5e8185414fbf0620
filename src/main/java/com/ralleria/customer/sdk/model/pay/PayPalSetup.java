/*
 * PayPal configuration: a live flag, merchant name, currency symbol and code, and a credit option
 * flag, each with a get and a set method, all printed by toString.
 */
package com.ralleria.customer.sdk.model.pay;

public class PayPalSetup {

    /**
     * The getters for the two flags use the get prefix, getIs_live and getOpen_credit, rather than
     * is; both flags default to false.
     */
    private boolean is_live;
    private String merchant_name;
    private String currency_symbol;
    private String currency_code;
    private boolean open_credit;

    public String getCurrency_code() {
        return currency_code;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public boolean getIs_live() {
        return is_live;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public boolean getOpen_credit() {
        return open_credit;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setOpen_credit(boolean open_credit) {
        this.open_credit = open_credit;
    }

    /**
     * Prints every field, quoting the three strings so that null and empty values can be told
     * apart.
     */
    @Override
    public String toString() {
        return "PayPalSetup{" +
                "is_live=" + is_live +
                ", merchant_name='" + merchant_name + '\'' +
                ", currency_symbol='" + currency_symbol + '\'' +
                ", currency_code='" + currency_code + '\'' +
                ", open_credit=" + open_credit +
                '}';
    }
}
