// Stand-in for the Stripe Android SDK (not served) PaymentIntent: client secret, status and the
// last payment error of a confirmed payment.
package com.stripe.android.model;

public final class PaymentIntent implements StripeIntent {
  private final String clientSecret;
  private final Status status;
  private final Error lastPaymentError;

  public PaymentIntent(String clientSecret, Status status) {
    this.clientSecret = clientSecret;
    this.status = status;
    lastPaymentError = status == Status.RequiresPaymentMethod ? new Error(status.getCode()) : null;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public Error getLastPaymentError() {
    return lastPaymentError;
  }

  public static final class Error {
    private final String message;

    Error(String message) {
      this.message = message;
    }

    public String getMessage() {
      return message;
    }
  }
}
