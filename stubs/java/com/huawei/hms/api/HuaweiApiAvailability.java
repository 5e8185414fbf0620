// Stand-in for HMS base HuaweiApiAvailability (not served): HMS Core is available only when its
// package (com.huawei.hwid) is installed, which it is not here.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiApiAvailability {
  private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

  public static HuaweiApiAvailability getInstance() {
    return INSTANCE;
  }

  public int isHuaweiMobileServicesAvailable(Context context) {
    try {
      context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
      // Any installed version counts; the real check also compares versions and can answer with
      // other codes.
      return ConnectionResult.SUCCESS;
    } catch (PackageManager.NameNotFoundException e) {
      return ConnectionResult.SERVICE_MISSING;
    }
  }
}
