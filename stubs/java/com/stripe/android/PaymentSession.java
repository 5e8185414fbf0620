// Stand-in for the Stripe Android SDK (not served) PaymentSession: no payment method screen can
// open here, so each selection is answered as cancelled through the activity's onActivityResult.
// A RESULT_OK result carrying "payment_method_id" (a test's own) selects that payment method.
package com.stripe.android;

import android.app.Activity;
import android.content.Intent;

import com.stripe.android.model.PaymentMethod;

public class PaymentSession {
  static final int PAYMENT_METHOD_REQUEST = 6000;
  static final int PAYMENT_SESSION_REQUEST = 6002;

  private final Activity activity;
  final PaymentSessionConfig config;
  private final PaymentSessionData data = new PaymentSessionData();
  private PaymentSessionListener listener;

  public PaymentSession(Activity activity, PaymentSessionConfig config) {
    this.activity = activity;
    this.config = config;
  }

  public void init(PaymentSessionListener listener) {
    this.listener = listener;
  }

  public void setCartTotal(long cartTotal) {
    data.cartTotal = cartTotal;
  }

  /**
   * The preselected id is ignored here, while the SDK hands it to its selection screen as the
   * initial choice.
   */
  public void presentPaymentMethodSelection(String selectedPaymentMethodId) {
    Stripe.deliverResult(activity, PAYMENT_METHOD_REQUEST, Activity.RESULT_CANCELED, null);
  }

  public boolean handlePaymentData(int requestCode, int resultCode, Intent intent) {
    if ((requestCode != PAYMENT_METHOD_REQUEST && requestCode != PAYMENT_SESSION_REQUEST)
        || resultCode != Activity.RESULT_OK || intent == null) {
      return false;
    }
    String id = intent.getStringExtra("payment_method_id");
    data.paymentMethod = id == null ? null : new PaymentMethod(id);
    if (listener != null) {
      listener.onPaymentSessionDataChanged(data);
    }
    return true;
  }

  public void clearPaymentMethod() {
    data.paymentMethod = null;
  }

  public interface PaymentSessionListener {
    void onCommunicatingStateChanged(boolean isCommunicating);

    void onError(int errorCode, String errorMessage);

    void onPaymentSessionDataChanged(PaymentSessionData data);
  }
}
