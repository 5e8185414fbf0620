// Stand-in for HMS push HmsMessageService (not served): no message arrives from HMS; deliver()
// hands a message to the services the app registers in its manifest for
// com.huawei.push.action.MESSAGING_EVENT, as HMS would.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

public class HmsMessageService extends Service {
  public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

  public void onMessageReceived(RemoteMessage message) {
  }

  /**
   * Never called in this stub, whereas HMS calls it when a new push token is issued.
   */
  public void onNewToken(String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /** Hands the message to each registered service; returns how many received it. */
  public static int deliver(Context context, RemoteMessage message) {
    int count = 0;
    Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
    for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
      try {
        HmsMessageService service = (HmsMessageService) Class.forName(info.serviceInfo.name).newInstance();
        service.attachBaseContext(context.getApplicationContext());
        service.onCreate();
        service.onMessageReceived(message);
        service.onDestroy();
        count++;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return count;
  }
}
