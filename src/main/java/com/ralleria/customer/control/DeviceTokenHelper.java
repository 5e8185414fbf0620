/*
 * Reports push and device details to the server. uploadDeviceInfo subscribes to the push channel's
 * registration info on an IO thread and uploads each emitted token on the main thread. Separately,
 * and without waiting for that, it sends the list of known apps installed on the phone when a user
 * is logged in. Errors from both paths are ignored.
 */
package com.ralleria.customer.control;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.sdk.model.config.AppsConfigUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.push.PushManager;

public class DeviceTokenHelper {

  public void uploadDeviceInfo() {
    PushManager.getAnyInstance().getChannel().getRegistrationInfo().
        subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            (deviceToken) -> {
              // The flag is read when each token arrives, so it reflects the setting at that
              // moment rather than when uploadDeviceInfo was called.
              boolean isNotificationEnabled = NotificationManagerCompat.from(App.getInstance()).areNotificationsEnabled();
              // Each token is sent with the current notification permission, the advertising id and
              // the token's key (the push channel type).
              App.getInstance().getSessionContext().getUserApi().uploadDeviceToken(new BaseProgressSubscriber<>(new DeviceTokenCallback(this)), deviceToken.getValue(), isNotificationEnabled, App.getInstance().getImpactManager().getAdvertisingId(), deviceToken.getKey());
            },
            (error) -> {});
    // This runs right after subscribing, so the app list may be uploaded before any token.
    if (App.getInstance().isLoggedIn()) {
      // to check if these apps are in customer's phone
      // if yes or no, upload
      PackageManager packageManager = App.getInstance().getPackageManager();
      List<String> appsLinkedPlaceHolder = new ArrayList<>();
      for (AppsConfigUtil shortcuttable : AppsConfigUtil.values()) {
        String packageStr = shortcuttable.getAppPackage();
        // Entries with no package name are skipped and never reported.
        if (!TextUtils.isEmpty(packageStr)) {
          ApplicationInfo applicationInfo = null;
          try {
            // Throws NameNotFoundException when the package is absent, which leaves
            // applicationInfo null and the app counted as not installed.
            applicationInfo = packageManager.getApplicationInfo(packageStr, 0);
          } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
          }
          boolean installed = (applicationInfo != null);
          if (installed) {
            appsLinkedPlaceHolder.add(String.valueOf(shortcuttable.getId()));
          }
        }
      }
      // Stays empty when none of the apps is found, and the empty string is still uploaded.
      String deviceAppsJsonStr = "";
      if (!appsLinkedPlaceHolder.isEmpty()) {
        // For example, installed entries with ids 3 and 7 give "3,7", in the enum's declaration
        // order.
        deviceAppsJsonStr = TextUtils.join(",", appsLinkedPlaceHolder);
      }

      // Upload the comma-separated ids of the installed apps
      App.getInstance().getSessionContext().getConfigApi().uploadApps(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
        @Override
        public void onError(Throwable e) {
          // Do not bother
        }

        @Override
        public void onNext(Result result) {
          // Do not bother
        }
      }), deviceAppsJsonStr);
    }
  }
}
