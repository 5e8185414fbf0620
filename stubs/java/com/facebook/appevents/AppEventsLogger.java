// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core), written because the project holds no
// Facebook app id, so the SDK cannot start and nothing is sent to Facebook: events are recorded to
// the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
  private static final String TAG = "AppEventsLogger";

  private AppEventsLogger() {
  }

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String eventName, Bundle parameters) {
    // Only writes to the log; the SDK's logger queues the event for upload to Facebook.
    Log.i(TAG, eventName + " " + parameters);
  }

  public void logEvent(String eventName, double valueToSum, Bundle parameters) {
    Log.i(TAG, eventName + " " + valueToSum + " " + parameters);
  }

  public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
    Log.i(TAG, AppEventsConstants.EVENT_NAME_PURCHASED + " " + purchaseAmount + " "
        + currency.getCurrencyCode() + " " + parameters);
  }
}
