// Stand-in for the Stripe Android SDK (not served) GooglePayConfig: the Google Pay tokenization
// specification naming Stripe as gateway with the configured publishable key.
package com.stripe.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayConfig {
  private final String publishableKey;

  public GooglePayConfig(Context context) {
    publishableKey = PaymentConfiguration.getInstance(context).getPublishableKey();
  }

  public JSONObject getTokenizationSpecification() throws JSONException {
    return new JSONObject().put("type", "PAYMENT_GATEWAY")
        .put("parameters", new JSONObject().put("gateway", "stripe")
            .put("stripe:version", Stripe.API_VERSION)
            .put("stripe:publishableKey", publishableKey));
  }
}
