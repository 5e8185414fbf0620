// Stand-in for the Stripe Android SDK (not served): the app's source of customer ephemeral keys.
package com.stripe.android;

public interface EphemeralKeyProvider {
  void createEphemeralKey(String apiVersion, EphemeralKeyUpdateListener keyUpdateListener);
}
