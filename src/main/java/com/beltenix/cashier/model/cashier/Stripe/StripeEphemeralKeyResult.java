/*
 * Holds one ephemeral key string, null until assigned.
 */
package com.beltenix.cashier.model.cashier.Stripe;

public class StripeEphemeralKeyResult {

    public String ephemeral_key;
}
