// Stand-in for play-services-wallet PaymentDataRequest: keeps the request JSON.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
  final String json;

  private PaymentDataRequest(String json) {
    this.json = json;
  }

  public static PaymentDataRequest fromJson(String json) {
    return new PaymentDataRequest(json);
  }
}
