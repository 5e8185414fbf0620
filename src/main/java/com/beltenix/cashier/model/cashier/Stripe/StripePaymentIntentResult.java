/*
 * Result of a Stripe payment intent: client secret, payment method, Stripe transaction number and
 * the cashier txn_no. Each is exposed through a plain getter and setter with no checks, so any of
 * them may be null.
 */
package com.beltenix.cashier.model.cashier.Stripe;

public class StripePaymentIntentResult {

    private String client_secret;
    private String payment_method;
    private String stripe_tran_no;
    private String txn_no;

    public String getClient_secret() {
        return client_secret;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getStripe_tran_no() {
        return stripe_tran_no;
    }

    public String getTxn_no() {
        return txn_no;
    }

    public void setClient_secret(String client_secret) {
        this.client_secret = client_secret;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setStripe_tran_no(String stripe_tran_no) {
        this.stripe_tran_no = stripe_tran_no;
    }

    public void setTxn_no(String txn_no) {
        this.txn_no = txn_no;
    }
}
