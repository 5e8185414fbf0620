/*
 * Plain data holder with public fields and no logic. Readers must allow for any field being null.
 */
package com.beltenix.cashier.model.cashier.card;

import com.beltenix.cashier.model.cashier.Stripe.StripeSetupIntentConfig;

/**
 * The card-binding route: which provider binds the card, the tip shown on the add-card screen and,
 * for Stripe, the setup intent to confirm.
 */
public class BindCardConfig {
    public String pmc_code;
    public String desc;
    public StripeSetupIntentConfig setup_intent;
}
