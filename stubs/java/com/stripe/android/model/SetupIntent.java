// Stand-in for the Stripe Android SDK (not served) SetupIntent: client secret, status and the
// last setup error of a confirmed card setup.
package com.stripe.android.model;

public final class SetupIntent extends StripeIntent {

  public SetupIntent(String clientSecret, Status status) {
    super(clientSecret, status);
  }

  public Error getLastSetupError() {
    return lastError;
  }
}
