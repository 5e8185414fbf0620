// Stand-in for the Stripe Android SDK (not served) CustomerSession: the process-wide session that
// holds the app's ephemeral key provider.
package com.stripe.android;

import android.content.Context;

public class CustomerSession {
  private static CustomerSession instance;

  final EphemeralKeyProvider keyProvider;

  private CustomerSession(EphemeralKeyProvider keyProvider) {
    this.keyProvider = keyProvider;
  }

  public static void initCustomerSession(Context context, EphemeralKeyProvider keyProvider) {
    instance = new CustomerSession(keyProvider);
  }

  public static CustomerSession getInstance() {
    if (instance == null) {
      throw new IllegalStateException("CustomerSession was not initialized");
    }
    return instance;
  }

  public static void endCustomerSession() {
    instance = null;
  }
}
