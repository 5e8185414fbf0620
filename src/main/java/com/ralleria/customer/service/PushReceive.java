/*
 * Turns Firebase data messages into system notifications and reports new tokens to the server.
 * onMessageReceived hands the data map to showNotification, which builds the notification from its
 * title and body. showNotification gets the tap target from createContentIntent, which picks a
 * deep link, a web page or the splash screen from the type, id and url keys and reports the push
 * to Analytics. onNewToken uploads the token along with the notification-enabled flag and the
 * device id.
 */
package com.ralleria.customer.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralleria.customer.App;
import com.ralleria.customer.R;
import com.ralleria.customer.SplashActivityV2;
import com.ralleria.customer.common.AppConstants;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.ralleria.customer.web.PushOpenWebActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sdata.Analytics;

import java.util.Map;

public class PushReceive extends FirebaseMessagingService {

    /**
     * Returns true only for a non-empty string made entirely of digits, so a null or empty id is
     * tracked as 0.
     */
    private boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) return false;
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private PendingIntent createSplashPendingIntent(String pushData) {
        Intent intent = new Intent(this, SplashActivityV2.class);
        intent.putExtra(AppConstants.EXTRA_PUSH_DATA, pushData);
        // A request code of its own per push, so a newer push does not replace the extras of an
        // older one that is still shown.
        return PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * This uses request code 0 with FLAG_UPDATE_CURRENT. Intents that differ only in their extras
     * share one PendingIntent, but each id gives its own data URI. Pushes with different ids
     * therefore keep separate targets, while a repeated id reuses the PendingIntent and refreshes
     * its extras.
     */
    private PendingIntent createWebPendingIntent(String id, String pushData) {
        Intent intent = new Intent(this, PushOpenWebActivity.class);
        Uri uri = Uri.parse("https://www.delivery.example/notify/view/" + id);
        if (uri != null) {
            intent.setData(uri);
        }
        intent.putExtra(AppConstants.EXTRA_PUSH_DATA, pushData);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The url set as data keeps different deep links apart even though they share request code 0.
     */
    private PendingIntent createDeepLinkPendingIntent(String urlStr, String pushData) {
        Intent intent = new Intent(this, SplashActivityV2.class);
        intent.setAction("au.easi.com.action.PUSH");
        intent.setData(Uri.parse(urlStr));
        intent.putExtra(AppConstants.EXTRA_PUSH_DATA, pushData);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Example: {type "2", url set} opens the deep link. {type "1", id "42"} opens the web page for
     * 42 and tracks 42. {id "ab"} opens the page for "ab" but tracks 0. With no url or id, the
     * result falls back to the splash screen.
     */
    private PendingIntent createContentIntent(Map<String, String> param, String pushData) {
        String type = param.get("type");
        String notificationId = param.get("id");
        String deepLink = param.get("url");

        // type "2" opens the deep link, any other type opens the notification web page
        PendingIntent contentIntent;
        if ("2".equals(type)) {
            if (TextUtils.isEmpty(deepLink)) {
                contentIntent = createSplashPendingIntent(pushData);
            } else {
                contentIntent = createDeepLinkPendingIntent(deepLink, pushData);
            }
        } else {
            if (TextUtils.isEmpty(notificationId)) {
                contentIntent = createSplashPendingIntent(pushData);
            } else {
                contentIntent = createWebPendingIntent(notificationId, pushData);
            }
        }

        // Tracking runs when the notification is built, not when it is tapped.
        if (isNumeric(notificationId)) {
            Analytics.trackNotification(Integer.valueOf(notificationId), pushData, deepLink);
        } else {
            Analytics.trackNotification(0, pushData, deepLink);
        }

        return contentIntent;
    }

    /**
     * Builds and posts one notification per message. The title doubles as the push data given to
     * the tap intent and to Analytics.
     */
    private void showNotification(Map<String, String> param) {
        String body = param.get("body");
        String title = param.get("title");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // From Android O a channel is needed. Creating the existing channel again on each message
        // keeps the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String notificationChannelId = "EASI-CUST";
            NotificationChannel channel = new NotificationChannel(notificationChannelId, "Acme", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);

            Notification.Builder notiBuilder = new Notification.Builder(this, notificationChannelId)
                    .setStyle(new Notification.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.design_icon_arrow_up_white_small_8dp);
            notiBuilder.setContentIntent(createContentIntent(param, title));
            notification = notiBuilder.build();
        } else {
            // Before O the channel id is ignored. These notifications vibrate by default and are
            // ongoing, so they cannot be swiped away; auto-cancel removes them when tapped.
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(this, "EASI-CUST")
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.design_icon_arrow_up_white_small_8dp)
                    .setOngoing(true);
            notiBuilder.setContentIntent(createContentIntent(param, title));
            notification = notiBuilder.build();
        }
        try {
            // The millisecond time cast to int gives each message a new id, unless two arrive in
            // the same millisecond. A new push therefore adds an entry instead of replacing the
            // last one. A RuntimeException from notify is only printed.
            manager.notify((int) System.currentTimeMillis(), notification);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data payload is read. Its title, body, type, id and url keys drive the
        // notification.
        showNotification(remoteMessage.getData());
    }


    /**
     * Both callbacks are empty, so the upload's reply and any failure are ignored, and nothing is
     * retried here.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        boolean hasPermission = NotificationManagerCompat.from(this).areNotificationsEnabled();
        App.getInstance().getApiManager().getPushApi().uploadDeviceToken(new BaseProgressSubscriber<Result>(
                        new HttpOnNextListener<Result>() {
                            @Override
                            public void onNext(Result dto) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }
                ), s,
                hasPermission,
                App.getInstance().getDeviceInfo().getDeviceId());
    }
}
