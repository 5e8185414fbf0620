// Stand-in for HMS push HmsInstanceId (not served): no HMS server is reached; the token is one the
// stand-in makes per app id and keeps in the app's preferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class HmsInstanceId {
  private final Context context;

  private HmsInstanceId(Context context) {
    this.context = context.getApplicationContext();
  }

  public static HmsInstanceId getInstance(Context context) {
    return new HmsInstanceId(context);
  }

  /**
   * Never fails here; the real getToken can throw ApiException and must be called off the main
   * thread.
   */
  public String getToken(String appId, String scope) {
    SharedPreferences prefs = context.getSharedPreferences("hms_instance_id", Context.MODE_PRIVATE);
    String key = appId + "/" + scope;
    String token = prefs.getString(key, null);
    if (token == null) {
      token = "hms-" + UUID.randomUUID();
      prefs.edit().putString(key, token).apply();
    }
    return token;
  }
}
