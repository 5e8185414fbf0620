/*
 * Client secret, setup intent id and publishable key for a Stripe setup intent.
 */
package com.beltenix.cashier.model.cashier.Stripe;

public class StripeSetupIntentConfig {

    public String client_secret;
    public String setup_intent_id;
    public String publishable_key;
}
