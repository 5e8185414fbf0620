// Stand-in for play-services-wallet PaymentData: the payment result JSON, carried in the result
// intent AutoResolveHelper hands to the activity.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

  private final String json;

  private PaymentData(String json) {
    this.json = json;
  }

  public static PaymentData fromJson(String json) {
    return new PaymentData(json);
  }

  public static PaymentData getFromIntent(Intent data) {
    String json = data == null ? null : data.getStringExtra(EXTRA);
    return json == null ? null : new PaymentData(json);
  }

  public String toJson() {
    return json;
  }
}
