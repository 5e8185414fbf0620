/*
 * Receives HMS data messages and turns each one into a system notification that opens
 * PushTestActivity. onMessageReceived passes the message's data map to showNotification.
 * showNotification reads "title" and "body", makes sure a notification channel exists on Android O
 * and later, and asks buildContentIntent which tap action to attach. The tap action is chosen from
 * the "type", "url" and "id" keys and always carries the title as the "TITLE" extra.
 */
package au.com.ralleria.component.push.channel.hms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import au.com.ralleria.component.push.ui.PushTestActivity;
import au.com.ralleria.component.pushapi.R;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.util.Map;

public class TestHMSService extends HmsMessageService {


    /**
     * Every PendingIntent in this class uses request code 0 with FLAG_UPDATE_CURRENT. Two intents
     * that differ only in extras therefore resolve to the same PendingIntent, and the newest title
     * replaces the extras of earlier ones still shown.
     */
    private PendingIntent createTitleIntent(String title) {
        Intent _intent = new Intent(this, PushTestActivity.class);
        _intent.putExtra("TITLE", title);
        return PendingIntent.getActivity(this, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createIdIntent(String id, String title) {
        Intent _intent = new Intent(this, PushTestActivity.class);
        // The id is appended to a fixed view path, so id "42" gives a data URI ending in
        // "/view/42". Distinct ids give distinct URIs and so distinct PendingIntents.
        Uri _uri = Uri.parse("https://www.push-host.example/notify/view" + "/" + id);

        if (_uri != null) {
            _intent.setData(_uri);
        }
        _intent.putExtra("TITLE", title);
        return PendingIntent.getActivity(this, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent createUrlIntent(String uri, String title) {
        Intent _intent = new Intent(this, PushTestActivity.class);
        // The payload string becomes the data URI as is, with no further checks.
        Uri _uri = Uri.parse(uri);

        _intent.setData(_uri);
        _intent.putExtra("TITLE", title);
        return PendingIntent.getActivity(this, 0, _intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildContentIntent(Map<String, String> data, String title) {
        String _type = data.get("type");
        String _id = data.get("id");
        String _url = data.get("url");
        // Type "2" means a URL push: {type:"2", url:""} falls back to a title-only intent, while
        // {type:"2", url:"x"} opens with x as its data. Any other type, including a missing one,
        // ignores url and uses the id, so {type:"1", id:"42"} goes to createIdIntent.
        if ("2".equals(_type)) {
            /**
             * 推送URL
             */
            if (TextUtils.isEmpty(_url)) {
                return createTitleIntent(title);
            } else {
                return createUrlIntent(_url, title);
            }
        }

        if (TextUtils.isEmpty(_id)) {
            return createTitleIntent(title);
        }
        return createIdIntent(_id, title);
    }

    private void showNotification(Map<String, String> data) {
        Log.e("pushtest", "收到推送！");
        if (data != null) {
            Log.e("pushtest", data.toString());
        } else {
            Log.e("pushtest", "data is null");
        }
        String title = data.get("title");
        String content = data.get("body");

        // The same manager also posts the notification at the end. There the millisecond clock
        // cast to int is the notification id, so messages that arrive in different milliseconds
        // get separate notifications instead of replacing each other.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification notification;

        /**
         * Android O 以上
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every message still leaves a single channel.
            NotificationChannel mChannel = new NotificationChannel("Demo-Android-Components-PUSH", "Demo", NotificationManager.IMPORTANCE_HIGH);
            mChannel.enableVibration(true);
            mNotificationManager.createNotificationChannel(mChannel);

            Notification.Builder builder = new Notification.Builder(this, "Demo-Android-Components-PUSH")
                    .setStyle(new Notification.BigTextStyle())
                    .setAutoCancel(true) //自动取消
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.drawable.ic_easi_nitifaction);
            builder.setContentIntent(buildContentIntent(data, title));

            notification = builder.build();
        } else {
            /**
             * Android O 以下
             */
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Demo-Android-Components-PUSH")
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.ic_easi_nitifaction)
                    .setOngoing(true);
            // On this pre-O path, NotificationCompat ignores the channel id. Vibration comes from
            // DEFAULT_VIBRATE instead, and setOngoing keeps the notification from being swiped
            // away.
            builder.setContentIntent(buildContentIntent(data, title));

            notification = builder.build();
        }

        /**
         * 显示
         */
        mNotificationManager.notify((int) System.currentTimeMillis(), notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.e("pushtest", "remoteMessage==" + remoteMessage.toString());
        // Only the data payload is read; the message's own notification part is not used here.
        showNotification(remoteMessage.getDataOfMap());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

}
