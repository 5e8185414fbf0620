// Stand-in for play-services-wallet IsReadyToPayRequest: keeps the request JSON.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
  final String json;

  private IsReadyToPayRequest(String json) {
    this.json = json;
  }

  public static IsReadyToPayRequest fromJson(String json) {
    return new IsReadyToPayRequest(json);
  }
}
