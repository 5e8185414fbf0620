// Stand-in for the Stripe Android SDK (not served) ConfirmPaymentIntentParams: what a payment
// confirmation is made with.
package com.stripe.android.model;

public final class ConfirmPaymentIntentParams {
  final String paymentMethodId;
  private final String clientSecret;
  final String returnUrl;

  private ConfirmPaymentIntentParams(String paymentMethodId, String clientSecret, String returnUrl) {
    this.paymentMethodId = paymentMethodId;
    this.clientSecret = clientSecret;
    this.returnUrl = returnUrl;
  }

  public static ConfirmPaymentIntentParams createWithPaymentMethodId(String paymentMethodId, String clientSecret, String returnUrl) {
    return new ConfirmPaymentIntentParams(paymentMethodId, clientSecret, returnUrl);
  }

  public String getClientSecret() {
    return clientSecret;
  }
}
