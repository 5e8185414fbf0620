// Stand-in for the Stripe Android SDK (not served) ConfirmSetupIntentParams: what a card setup
// confirmation is made with.
package com.stripe.android.model;

public final class ConfirmSetupIntentParams {
  final PaymentMethodCreateParams paymentMethodCreateParams;
  private final String clientSecret;
  final String returnUrl;

  private ConfirmSetupIntentParams(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret, String returnUrl) {
    this.paymentMethodCreateParams = paymentMethodCreateParams;
    this.clientSecret = clientSecret;
    this.returnUrl = returnUrl;
  }

  public static ConfirmSetupIntentParams create(PaymentMethodCreateParams paymentMethodCreateParams, String clientSecret, String returnUrl) {
    return new ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret, returnUrl);
  }

  public String getClientSecret() {
    return clientSecret;
  }
}
