// Stand-in for the Google Pay PaymentsClient (play-services-wallet): Google Pay cannot be reached,
// so the device is "not ready" and every payment-data request is cancelled, unless a test sets
// testReady / testPaymentData.
package com.google.android.gms.wallet;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
  /** Test hook: what isReadyToPay answers. */
  public static boolean testReady;
  /** Test hook: the payment data loadPaymentData answers with; null means cancelled. */
  public static PaymentData testPaymentData;

  PaymentsClient() {
  }

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    // Ignores the request and answers with testReady; the real client asks Google Play services
    // whether Google Pay can be used.
    return Tasks.forResult(testReady);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    return testPaymentData != null ? Tasks.forResult(testPaymentData) : Tasks.forCanceled();
  }
}
