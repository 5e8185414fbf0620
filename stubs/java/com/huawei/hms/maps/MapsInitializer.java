// Stand-in for HMS maps (com.huawei.hms.maps, not served) MapsInitializer: keeps the API key; there
// is no map service to initialise here.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
  static String apiKey;
  static boolean initialized;

  private MapsInitializer() {
  }

  public static void setApiKey(String key) {
    apiKey = key;
  }

  public static void initialize(Context context) {
    initialized = true;
  }
}
