// Stand-in for the Stripe Android SDK (not served) WeChat source data: only the app id is known
// here; the prepay fields a Stripe server would fill stay null.
package com.stripe.android.model;

public final class WeChat {
  private final String appId;
  private String partnerId;
  private String prepayId;
  private String packageValue;
  private String nonce;
  private String timestamp;
  private String sign;

  WeChat(String appId) {
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }

  public String getPartnerId() {
    return partnerId;
  }

  public String getPrepayId() {
    return prepayId;
  }

  public String getPackageValue() {
    return packageValue;
  }

  public String getNonce() {
    return nonce;
  }

  public String getTimestamp() {
    return timestamp;
  }

  public String getSign() {
    return sign;
  }
}
