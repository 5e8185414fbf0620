// Stand-in for the Stripe Android SDK (com.stripe:stripe-android, not served) client. Stripe's
// servers cannot be reached: sources and payment methods are made locally, and every
// PaymentIntent / SetupIntent confirmation comes back through the activity's onActivityResult
// and onPaymentResult / onSetupResult with status Canceled, unless a test sets testStatus.
package com.stripe.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.StripeIntent;

import java.lang.reflect.Method;
import java.util.UUID;

public class Stripe {
  public static final String API_VERSION = "2020-03-02";
  static final int PAYMENT_REQUEST_CODE = 50000;
  static final int SETUP_REQUEST_CODE = 50001;
  private static final String EXTRA_CLIENT_SECRET = "client_secret";

  /** Test hook: the status confirmations answer with. */
  public static StripeIntent.Status testStatus = StripeIntent.Status.Canceled;

  final String publishableKey;

  public Stripe(Context context, String publishableKey) {
    this.publishableKey = publishableKey;
  }

  public void confirmPayment(Activity activity, ConfirmPaymentIntentParams params) {
    deliverResult(activity, PAYMENT_REQUEST_CODE, Activity.RESULT_OK,
        new Intent().putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret()));
  }

  public void confirmSetupIntent(Activity activity, ConfirmSetupIntentParams params) {
    deliverResult(activity, SETUP_REQUEST_CODE, Activity.RESULT_OK,
        new Intent().putExtra(EXTRA_CLIENT_SECRET, params.getClientSecret()));
  }

  public boolean onPaymentResult(int requestCode, Intent data, ApiResultCallback<PaymentIntentResult> callback) {
    if (requestCode != PAYMENT_REQUEST_CODE || data == null) {
      return false;
    }
    // The callback runs at once, before onPaymentResult returns, whereas the SDK answers later,
    // after fetching the intent from its server.
    callback.onSuccess(new PaymentIntentResult(
        new PaymentIntent(data.getStringExtra(EXTRA_CLIENT_SECRET), testStatus)));
    return true;
  }

  public boolean onSetupResult(int requestCode, Intent data, ApiResultCallback<SetupIntentResult> callback) {
    if (requestCode != SETUP_REQUEST_CODE || data == null) {
      return false;
    }
    callback.onSuccess(new SetupIntentResult(
        new SetupIntent(data.getStringExtra(EXTRA_CLIENT_SECRET), testStatus)));
    return true;
  }

  public Source createSourceSynchronous(SourceParams params) {
    return new Source("src_" + UUID.randomUUID().toString().replace("-", ""), params);
  }

  public void createPaymentMethod(PaymentMethodCreateParams params, ApiResultCallback<PaymentMethod> callback) {
    // The callback runs synchronously on the calling thread, before createPaymentMethod returns;
    // the SDK calls back later, after a network request.
    callback.onSuccess(new PaymentMethod("pm_" + UUID.randomUUID().toString().replace("-", "")));
  }

  /** Hands a result to the activity's onActivityResult on the main thread, as a started screen would. */
  static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) {
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(activity, requestCode, resultCode, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
