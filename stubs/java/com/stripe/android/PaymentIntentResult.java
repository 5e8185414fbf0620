// Stand-in for the Stripe Android SDK (not served): outcome of a PaymentIntent confirmation.
package com.stripe.android;

import com.stripe.android.model.PaymentIntent;

public final class PaymentIntentResult {
  private final PaymentIntent intent;

  PaymentIntentResult(PaymentIntent intent) {
    this.intent = intent;
  }

  public PaymentIntent getIntent() {
    return intent;
  }
}
