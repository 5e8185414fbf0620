package com.ralleria.customer.utils;

import android.content.Context;
import android.content.Intent;

public class AppUtils {

  /**
   * The intent that opens the launcher screen of the given package, as a fresh task; null when
   * the package has no launcher activity.
   */
  public static Intent getLaunchIntent(Context context, String packageName) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
    if (intent != null) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
    return intent;
  }
}
