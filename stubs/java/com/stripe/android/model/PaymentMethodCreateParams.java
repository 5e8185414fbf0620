// Stand-in for the Stripe Android SDK (not served) PaymentMethodCreateParams: a card with billing
// details, or the Google Pay result JSON, to make a payment method from.
package com.stripe.android.model;

import org.json.JSONObject;

public final class PaymentMethodCreateParams {
  final Card card;
  final PaymentMethod.BillingDetails billingDetails;
  final JSONObject googlePayPaymentData;

  private PaymentMethodCreateParams(Card card, PaymentMethod.BillingDetails billingDetails, JSONObject googlePayPaymentData) {
    this.card = card;
    this.billingDetails = billingDetails;
    this.googlePayPaymentData = googlePayPaymentData;
  }

  public static PaymentMethodCreateParams create(Card card, PaymentMethod.BillingDetails billingDetails) {
    return new PaymentMethodCreateParams(card, billingDetails, null);
  }

  public static PaymentMethodCreateParams createFromGooglePay(JSONObject googlePayPaymentData) {
    return new PaymentMethodCreateParams(null, null, googlePayPaymentData);
  }

  public static final class Card {
    final String number;
    final int expiryMonth;
    final int expiryYear;
    final String cvc;

    public Card(String number, int expiryMonth, int expiryYear, String cvc) {
      this.number = number;
      this.expiryMonth = expiryMonth;
      this.expiryYear = expiryYear;
      this.cvc = cvc;
    }
  }
}
