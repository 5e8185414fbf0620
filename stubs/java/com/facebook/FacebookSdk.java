// Stand-in for the Facebook SDK's FacebookSdk (facebook-core), written because the project holds no
// Facebook app id: without one the SDK is never initialised, so it has no application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private FacebookSdk() {
  }

  public static boolean isInitialized() {
    // Always false; the SDK's turns true once initialised.
    return false;
  }

  public static Context getApplicationContext() {
    throw new FacebookException("The Facebook SDK is not initialised (no app id)");
  }
}
