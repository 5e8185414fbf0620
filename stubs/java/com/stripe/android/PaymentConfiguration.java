// Stand-in for the Stripe Android SDK (not served) PaymentConfiguration: holds the publishable key.
package com.stripe.android;

import android.content.Context;

public final class PaymentConfiguration {
  private static PaymentConfiguration instance;

  private final String publishableKey;

  private PaymentConfiguration(String publishableKey) {
    this.publishableKey = publishableKey;
  }

  /**
   * The key is kept in memory only; Stripe also persists it in shared preferences.
   */
  public static void init(Context context, String publishableKey) {
    instance = new PaymentConfiguration(publishableKey);
  }

  public static PaymentConfiguration getInstance(Context context) {
    if (instance == null) {
      throw new IllegalStateException("PaymentConfiguration was not initialized");
    }
    return instance;
  }

  public String getPublishableKey() {
    return publishableKey;
  }
}
