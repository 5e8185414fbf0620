// Stand-in for the Stripe Android SDK (not served): the "too many requests" error type.
package com.stripe.android.exception;

public class RateLimitException extends Exception {
  public RateLimitException(String message) {
    super(message);
  }
}
