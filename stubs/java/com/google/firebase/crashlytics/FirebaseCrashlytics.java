// Stand-in for Firebase Crashlytics (not served): keeps the user id in memory and writes it to
// the log; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private String userId;

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setUserId(String userId) {
    this.userId = userId;
    Log.i("FirebaseCrashlytics", "setUserId " + userId);
  }

  /**
   * This getter exists only in the stub; the real FirebaseCrashlytics offers no way to read the
   * user id back.
   */
  public String getUserId() {
    return userId;
  }
}
