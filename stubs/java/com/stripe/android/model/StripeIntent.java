// Stand-in for the Stripe Android SDK (not served): common face of PaymentIntent and SetupIntent.
package com.stripe.android.model;

public interface StripeIntent {
  Status getStatus();

  enum Status {
    Canceled("canceled"),
    RequiresPaymentMethod("requires_payment_method"),
    Succeeded("succeeded");

    private final String code;

    Status(String code) {
      this.code = code;
    }

    public String getCode() {
      return code;
    }
  }
}
