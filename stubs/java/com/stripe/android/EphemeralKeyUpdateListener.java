// Stand-in for the Stripe Android SDK (not served): answer channel of an EphemeralKeyProvider.
package com.stripe.android;

public interface EphemeralKeyUpdateListener {
  void onKeyUpdate(String stripeResponseJson);

  void onKeyUpdateFailure(int responseCode, String message);
}
