// Stand-in for the Stripe Android SDK (not served): outcome of a SetupIntent confirmation.
package com.stripe.android;

import com.stripe.android.model.SetupIntent;

public final class SetupIntentResult {
  private final SetupIntent intent;

  SetupIntentResult(SetupIntent intent) {
    this.intent = intent;
  }

  public SetupIntent getIntent() {
    return intent;
  }
}
