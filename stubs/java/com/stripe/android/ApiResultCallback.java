// Stand-in for the Stripe Android SDK (com.stripe:stripe-android, not served): result callback.
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
  void onSuccess(ResultType result);

  void onError(Exception e);
}
