/*
 * Pairs a transaction number with a Stripe version string for an ephemeral key request.
 */
package com.beltenix.cashier.http.request;

public class StripeEphemeralKeyRequest {

    public String txn_no;
    public String stripe_version;

    public StripeEphemeralKeyRequest(String txn_no, String stripe_version) {
        this.txn_no = txn_no;
        this.stripe_version = stripe_version;
    }
}
