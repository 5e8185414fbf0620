// Stand-in for the Stripe Android SDK (not served) PaymentMethod: its id, and the billing details
// a new card is created with.
package com.stripe.android.model;

public final class PaymentMethod {
  public final String id;

  public PaymentMethod(String id) {
    this.id = id;
  }

  public static final class BillingDetails {
    public static final class Builder {
      public BillingDetails build() {
        return new BillingDetails();
      }
    }
  }
}
