/*
 * Google Pay request details: total price and its status, currency and country codes, merchant
 * name, whether email and billing address are required, a client secret, and the allowed
 * authentication methods and card networks. Only secret has @SerializedName; the other fields
 * carry snake_case names. Payment holds one under googlepay_stripe and BraintreeSetup under
 * google_pay.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GooglePay {

    private float total_price;
    private String currency_code;
    private String total_price_status;
    private String merchant_name;
    private boolean email_required;
    private boolean billing_address_required;
    private String country_code;
    /**
     * The Java name secret differs from the JSON key client_secret. Renaming the field leaves
     * parsing unchanged, but changing the annotation value changes the key that is read.
     */
    @SerializedName("client_secret")
    private String secret;
    /**
     * Both lists are taken and returned by reference; an absent key leaves them null.
     */
    private List<String> allowed_auth_methods;
    private List<String> allowed_card_networks;

    public float getTotal_price() {
        return total_price;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getTotal_price_status() {
        return total_price_status;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    /**
     * The boolean flags default to false when the reply omits them.
     */
    public boolean isEmail_required() {
        return email_required;
    }

    public boolean isBilling_address_required() {
        return billing_address_required;
    }

    public List<String> getAllowed_auth_methods() {
        return allowed_auth_methods;
    }

    public List<String> getAllowed_card_networks() {
        return allowed_card_networks;
    }

    /**
     * Returns the value sent as client_secret.
     */
    public String getSecret() {
        return secret;
    }

    public void setAllowed_auth_methods(List<String> allowed_auth_methods) {
        this.allowed_auth_methods = allowed_auth_methods;
    }

    public void setAllowed_card_networks(List<String> allowed_card_networks) {
        this.allowed_card_networks = allowed_card_networks;
    }

    public void setBilling_address_required(boolean billing_address_required) {
        this.billing_address_required = billing_address_required;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setEmail_required(boolean email_required) {
        this.email_required = email_required;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public void setTotal_price_status(String total_price_status) {
        this.total_price_status = total_price_status;
    }

    /**
     * Prints the price, currency, status, merchant, both required flags and both lists, and leaves
     * out country_code and secret.
     */
    @Override
    public String toString() {
        return "GooglePay{" +
                "total_price=" + total_price +
                ", currency_code='" + currency_code + '\'' +
                ", total_price_status='" + total_price_status + '\'' +
                ", merchant_name='" + merchant_name + '\'' +
                ", email_required=" + email_required +
                ", billing_address_required=" + billing_address_required +
                ", allowed_auth_methods=" + allowed_auth_methods +
                ", allowed_card_networks=" + allowed_card_networks +
                '}';
    }
}
