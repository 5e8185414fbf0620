/*
 * PayPal options nested inside BraintreeSetup: currency code, intent and a credit-offer flag, each
 * bound to its snake_case JSON key by @SerializedName.
 */
package com.ralleria.customer.sdk.model.pay;

import com.google.gson.annotations.SerializedName;

public class BraintreePayPal {

  @SerializedName("currency_code")
  private String currencyCode;

  @SerializedName("intent")
  private String intent;

  /**
   * A primitive boolean, so a reply without offer_credit leaves it false.
   */
  @SerializedName("offer_credit")
  private boolean offerCredit;

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getIntent() {
    return intent;
  }

  public boolean isOfferCredit() {
    return offerCredit;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setIntent(String intent) {
    this.intent = intent;
  }

  public void setOfferCredit(boolean offerCredit) {
    this.offerCredit = offerCredit;
  }
}
