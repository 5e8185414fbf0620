// Stand-in for the Stripe Android SDK (not served) PaymentSessionConfig: the session options the
// app sets.
package com.stripe.android;

import com.stripe.android.view.BillingAddressFields;

public final class PaymentSessionConfig {
  boolean shippingInfoRequired;
  boolean shippingMethodsRequired;
  boolean shouldPrefetchCustomer;
  BillingAddressFields billingAddressFields;

  public static final class Builder {
    /**
     * build() returns this same object, so later setters still change it; Stripe builds a new
     * config each time.
     */
    private final PaymentSessionConfig built = new PaymentSessionConfig();

    public Builder setShippingInfoRequired(boolean required) {
      built.shippingInfoRequired = required;
      return this;
    }

    public Builder setShippingMethodsRequired(boolean required) {
      built.shippingMethodsRequired = required;
      return this;
    }

    public Builder setShouldPrefetchCustomer(boolean prefetch) {
      built.shouldPrefetchCustomer = prefetch;
      return this;
    }

    public Builder setBillingAddressFields(BillingAddressFields fields) {
      built.billingAddressFields = fields;
      return this;
    }

    public PaymentSessionConfig build() {
      return built;
    }
  }
}
