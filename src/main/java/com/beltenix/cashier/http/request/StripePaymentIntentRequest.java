/*
 * Groups a transaction number, a Stripe transaction number and a payment method value; public
 * fields let callers change them after construction.
 */
package com.beltenix.cashier.http.request;

public class StripePaymentIntentRequest {

    public String txn_no;
    public String stripe_tran_no;
    public String payment_method;

    public StripePaymentIntentRequest(String txn_no, String stripe_tran_no, String payment_method) {
        this.txn_no = txn_no;
        this.stripe_tran_no = stripe_tran_no;
        this.payment_method = payment_method;
    }
}
