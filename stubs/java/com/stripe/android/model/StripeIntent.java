// Stand-in for the Stripe Android SDK (not served): what PaymentIntent and SetupIntent share, the
// client secret, the status and the last error of a confirmed intent.
package com.stripe.android.model;

public abstract class StripeIntent {
  private final String clientSecret;
  private final Status status;
  final Error lastError;

  StripeIntent(String clientSecret, Status status) {
    this.clientSecret = clientSecret;
    this.status = status;
    // The error message is just the status code here; the SDK's error carries the message the
    // server returned.
    lastError = status == Status.RequiresPaymentMethod ? new Error(status.getCode()) : null;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public Status getStatus() {
    return status;
  }

  public enum Status {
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
