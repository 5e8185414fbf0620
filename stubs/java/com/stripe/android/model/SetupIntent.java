// Stand-in for the Stripe Android SDK (not served) SetupIntent: client secret, status and the
// last setup error of a confirmed card setup.
package com.stripe.android.model;

public final class SetupIntent implements StripeIntent {
  private final String clientSecret;
  private final Status status;
  private final Error lastSetupError;

  public SetupIntent(String clientSecret, Status status) {
    this.clientSecret = clientSecret;
    this.status = status;
    lastSetupError = status == Status.RequiresPaymentMethod ? new Error(status.getCode()) : null;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  @Override
  public Status getStatus() {
    return status;
  }

  public Error getLastSetupError() {
    return lastSetupError;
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
