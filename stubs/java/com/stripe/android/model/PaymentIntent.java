// Stand-in for the Stripe Android SDK (not served) PaymentIntent: client secret, status and the
// last payment error of a confirmed payment.
package com.stripe.android.model;

public final class PaymentIntent extends StripeIntent {

  public PaymentIntent(String clientSecret, Status status) {
    super(clientSecret, status);
  }

  public Error getLastPaymentError() {
    return lastError;
  }
}
