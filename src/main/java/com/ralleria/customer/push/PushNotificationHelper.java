/*
 * Builds and posts the app's push notifications and sets up the push SDK. showDataNotification
 * reads title and body from a data map, and createNoticePendingIntent picks where a tap leads
 * (splash screen, external URL or web notice page) and logs a notice-show event. showNotification
 * handles payload-only messages and always opens the splash screen. On Android O and later each
 * post first registers the shared high-importance channel, and each notification takes its id from
 * the current time so new ones are added beside old ones.
 */
package com.ralleria.customer.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import au.com.ralleria.component.push.sdk.PushConfig;
import au.com.ralleria.component.track.CommonTrackAPI;
import au.com.ralleria.component.track.model.source.NoticeShowTrackBean;

import com.ralleria.customer.R;
import com.ralleria.customer.SplashActivityV2;
import com.ralleria.customer.config.BundleKeys;
import com.ralleria.customer.config.ServerConfig;
import com.ralleria.customer.web.PushOpenWebActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.push.PushManager;

public class PushNotificationHelper {

    /**
     * Enables exactly one provider based on ServerConfig.isHuaweiBuild(): HMS when it is true, the
     * standard push otherwise. PushManager is then initialised with that config.
     */
    public static void initPushSdk(Context context) {
        PushConfig config = new PushConfig();
        config.setPushEnabled(!ServerConfig.isHuaweiBuild());
        config.setHmsEnabled(ServerConfig.isHuaweiBuild());
        config.setAppId("YOUR_HMS_APP_ID");
        PushManager.initialize(context, config);
    }

    /**
     * Scans from the last character back and returns false at the first character
     * Character.isDigit rejects. For example, "123" gives true, "12a" fails on 'a' at once, and
     * null or "" give false.
     */
    public static boolean isNumeric(String str) {  //是空值不是数字直接返回
        if (TextUtils.isEmpty(str)) return false;
        for (int i = str.length(); --i >= 0; ) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 创建 PendingIntent 辅助函数
     *
     */
    public static PendingIntent createSplashPendingIntent(String title, Context context, String businessId, String channel) {
        // The request code is the current time, so two splash notifications get separate
        // PendingIntents. Each keeps its own title, job id and channel extras, rather than
        // FLAG_UPDATE_CURRENT overwriting the earlier ones with the newest.
        Intent splashIntent = new Intent(context, SplashActivityV2.class);
        splashIntent.setAction("au.easi.com.action.PUSH");
        splashIntent.putExtra(BundleKeys.pushTitle, title);
        splashIntent.putExtra(BundleKeys.pushJobId, businessId);
        splashIntent.putExtra(BundleKeys.pushChannel, channel);
        // 将splashIntent封装到PendingIntent中
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens PushOpenWebActivity on a notice page whose path ends with xId. The request code is
     * fixed at 0, but the data URI differs per notice, so different ids get separate
     * PendingIntents. The same id seen twice reuses one PendingIntent, and FLAG_UPDATE_CURRENT
     * replaces its extras with the latest.
     */
    public static PendingIntent createWebPendingIntent(String xId, String title, Context context, String businessId, String channel) {
        Intent splashIntent = new Intent(context, PushOpenWebActivity.class);
        splashIntent.setAction("au.easi.com.action.PUSH");
        Uri uri = Uri.parse("https://www.notify-site.example/notify/view/" + xId);
        if (uri != null) {
            splashIntent.setData(uri);
        }
        splashIntent.putExtra(BundleKeys.pushTitle, title);
        splashIntent.putExtra(BundleKeys.pushJobId, businessId);
        splashIntent.putExtra(BundleKeys.pushChannel, channel);
        // 将splashIntent封装到PendingIntent中
        return PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Routes the tap through the splash screen with the external URL as intent data. As with the
     * web intent, different URLs get separate PendingIntents, while one URL seen twice shares a
     * PendingIntent whose extras the latest call replaces.
     */
    public static PendingIntent createUrlPendingIntent(String url, String title, Context context, String businessId, String channel) {
        Intent splashIntent = new Intent(context, SplashActivityV2.class);
        splashIntent.setAction("au.easi.com.action.PUSH");
        splashIntent.setData(Uri.parse(url));
        splashIntent.putExtra(BundleKeys.pushTitle, title);
        splashIntent.putExtra(BundleKeys.pushJobId, businessId);
        splashIntent.putExtra(BundleKeys.pushChannel, channel);
        // 将splashIntent封装到PendingIntent中
        return PendingIntent.getActivity(context, 0, splashIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Type "2" means an external link: a non-empty url gives the URL intent, otherwise the splash
     * screen. Any other or missing type uses id: non-empty opens the web notice page, otherwise
     * the splash screen. For example, {type:"1", id:"57"} opens page 57 and tracks notice_id 57,
     * while {type:"2"} with no url opens the splash screen and tracks notice_id 0.
     */
    public static PendingIntent createNoticePendingIntent(Map<String, String> data, String title, Context context, String channel) {
        String noticeType = data.get("type");//类别 ：2-外链
        String xId = data.get("id");//xid
        String url = data.get("url");
        String businessId = data.get("job_id");
        PendingIntent pendingIntent = null;
        if ("2".equals(noticeType)) {
            pendingIntent = TextUtils.isEmpty(url) ? createSplashPendingIntent(title, context, businessId, channel) : createUrlPendingIntent(url, title, context, businessId, channel);
        } else {
            pendingIntent = TextUtils.isEmpty(xId) ? createSplashPendingIntent(title, context, businessId, channel) : createWebPendingIntent(xId, title, context, businessId, channel);
        }
        // 埋点
        NoticeShowTrackBean trackBean = new NoticeShowTrackBean();
        // The show event is sent while the notification is still being built, so it is logged even
        // if posting fails later. notice_id falls back to 0 whenever id is absent or not all
        // digits.
        trackBean.setNotice_url(url);
        trackBean.setNotice_name(title);
        if (isNumeric(xId)) {
            trackBean.setNotice_id(Integer.valueOf(xId));
        } else {
            trackBean.setNotice_id(0);
        }
        trackBean.setNotice_channel(channel);
        trackBean.setJob_id(businessId);
        CommonTrackAPI.getTrackInstance().getSourceService().noticeShow(trackBean);
        return pendingIntent;
    }

    /**
     * Handles messages that carried only a notification payload. Title and body come from that
     * payload, and a tap always opens the splash screen with an empty job id; no notice-show event
     * is logged.
     */
    public static void showNotification(RemoteMessage.Notification notification, @NonNull Context context, String channel) {
        if (notification == null || context == null) {
            return;
        }
        String title = notification.getTitle();
        String message = notification.getBody();
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification builder;
        // From API 26 a notification must name a registered channel. Creating a channel whose id
        // already exists does not add a second one, so registering it on every message keeps a
        // single shared channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "EASI-CUST";
            String channelName = "Notices";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            nm.createNotificationChannel(notificationChannel);
            Notification.Builder builderV26 = new Notification.Builder(context, channelId)
                    .setStyle(new Notification.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_app);
            PendingIntent pendingIntent = createSplashPendingIntent(title, context, "", channel);
            builderV26.setContentIntent(pendingIntent);
            builder = builderV26.build();
        } else {
            // Below API 26 there are no channels, so the compat builder does not use the channel
            // id, and vibration comes from the default flags instead.
            NotificationCompat.Builder builderV21 = new NotificationCompat.Builder(context, "EASI-CUST")
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_app).setOngoing(true);
            PendingIntent pendingIntent = createSplashPendingIntent(title, context, "", channel);
            builderV21.setContentIntent(pendingIntent);
            builder = builderV21.build();
        }
        try {
            // Truncating the millisecond clock to int gives each post a fresh id, so the
            // notification is added beside earlier ones rather than replacing them. A
            // RuntimeException thrown while posting is printed, and that message is not shown.
            nm.notify((int) System.currentTimeMillis(), builder);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据数据消息显示推送通知
     */
    public static void showDataNotification(Map<String, String> data, @NonNull Context context, String channel) {
        // Returns without posting if the context or the map is null. Title and body come from the
        // "title" and "body" keys, and either may be null.
        if (context == null || data == null) {
            return;
        }
        String title = data.get("title");
        String message = data.get("body");
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "EASI-CUST";
            String channelName = "Notices";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            nm.createNotificationChannel(notificationChannel);
            Notification.Builder builderV26 = new Notification.Builder(context, channelId)
                    .setStyle(new Notification.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_app);
            // Unlike showNotification, the tap target and tracking come from
            // createNoticePendingIntent, so every notification posted from data here also sends a
            // notice-show event.
            PendingIntent pendingIntent = createNoticePendingIntent(data, title, context, channel);
            builderV26.setContentIntent(pendingIntent);
            builder = builderV26.build();
        } else {
            NotificationCompat.Builder builderV21 = new NotificationCompat.Builder(context, "EASI-CUST")
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.mipmap.ic_app).setOngoing(true);
            PendingIntent pendingIntent = createNoticePendingIntent(data, title, context, channel);
            builderV21.setContentIntent(pendingIntent);
            builder = builderV21.build();
        }
        try {
            nm.notify((int) System.currentTimeMillis(), builder);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
