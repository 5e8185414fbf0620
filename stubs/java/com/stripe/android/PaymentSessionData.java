// Stand-in for the Stripe Android SDK (not served) PaymentSessionData: the cart total and the
// payment method chosen in a PaymentSession.
package com.stripe.android;

import com.stripe.android.model.PaymentMethod;

public final class PaymentSessionData {
  long cartTotal;
  PaymentMethod paymentMethod;

  public PaymentMethod getPaymentMethod() {
    return paymentMethod;
  }

  /**
   * Only the payment method counts here; the SDK also requires shipping info and method when the
   * config asks for them.
   */
  public boolean isPaymentReadyToCharge() {
    return paymentMethod != null;
  }
}
