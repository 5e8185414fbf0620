/*
 * Configuration for a Braintree checkout, also used by Payment for its paypal entry. It carries
 * the client token, the amount, switches for card, PayPal, Google Pay, 3-D Secure, vault manager
 * and device data, a fraud merchant id, and nested BraintreePayPal and GooglePay option objects.
 * Each field except amount is tied to a snake_case JSON key through @SerializedName.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class BraintreeSetup {

  @SerializedName("client_token")
  private String clientToken;
  private String amount;
  @SerializedName("enable_card")
  private boolean enableCard;
  @SerializedName("enable_paypal")
  private boolean enablePaypal;
  @SerializedName("enable_google_pay")
  private boolean enableGooglePay;
  /**
   * The JSON key enable_threeD is mixed-case, and Gson matches keys exactly, so the server reply
   * must use this spelling.
   */
  @SerializedName("enable_threeD")
  private boolean enableThreeD;
  @SerializedName("vault_manager")
  private boolean vaultManager;
  @SerializedName("enable_device_data")
  private boolean enableDeviceData;
  @SerializedName("fraud_merchant_id")
  private String fraudMerchantId;
  /**
   * The nested option objects stay null when the reply omits them.
   */
  @SerializedName("paypal")
  private BraintreePayPal paypal;
  @SerializedName("google_pay")
  private GooglePay googlePay;

  public String getAmount() {
    return amount;
  }

  public String getClientToken() {
    return clientToken;
  }

  /**
   * Returns the same field as isEnableThreeD; getVaultManager likewise mirrors isVaultManager, so
   * either accessor gives the same value.
   */
  public boolean getEnableThreeD() {
    return enableThreeD;
  }

  public String getFraudMerchantId() {
    return fraudMerchantId;
  }

  public GooglePay getGooglePay() {
    return googlePay;
  }

  public BraintreePayPal getPaypal() {
    return paypal;
  }

  public boolean getVaultManager() {
    return vaultManager;
  }

  public boolean isEnableCard() {
    return enableCard;
  }

  public boolean isEnableDeviceData() {
    return enableDeviceData;
  }

  public boolean isEnableGooglePay() {
    return enableGooglePay;
  }

  public boolean isEnablePaypal() {
    return enablePaypal;
  }

  public boolean isEnableThreeD() {
    return enableThreeD;
  }

  public boolean isVaultManager() {
    return vaultManager;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setClientToken(String clientToken) {
    this.clientToken = clientToken;
  }

  public void setEnableCard(boolean enableCard) {
    this.enableCard = enableCard;
  }

  public void setEnableDeviceData(boolean enableDeviceData) {
    this.enableDeviceData = enableDeviceData;
  }

  public void setEnableGooglePay(boolean enableGooglePay) {
    this.enableGooglePay = enableGooglePay;
  }

  public void setEnablePaypal(boolean enablePaypal) {
    this.enablePaypal = enablePaypal;
  }

  public void setEnableThreeD(boolean enableThreeD) {
    this.enableThreeD = enableThreeD;
  }

  public void setFraudMerchantId(String fraudMerchantId) {
    this.fraudMerchantId = fraudMerchantId;
  }

  public void setGooglePay(GooglePay googlePay) {
    this.googlePay = googlePay;
  }

  public void setPaypal(BraintreePayPal paypal) {
    this.paypal = paypal;
  }

  public void setVaultManager(boolean vaultManager) {
    this.vaultManager = vaultManager;
  }

  /**
   * Lists only the token, fraud id, amount, 3-D Secure, vault and device-data settings; the card,
   * PayPal and Google Pay flags and the nested objects are left out.
   */
  @Override
  public String toString() {
    return "BraintreeSetup{" +
        "clientToken='" + clientToken + '\'' +
        ", fraudMerchantId='" + fraudMerchantId + '\'' +
        ", amount='" + amount + '\'' +
        ", enableThreeD=" + enableThreeD +
        ", vaultManager=" + vaultManager +
        ", enableDeviceData=" + enableDeviceData +
        '}';
  }
}
