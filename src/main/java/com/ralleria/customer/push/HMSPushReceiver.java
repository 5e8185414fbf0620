/*
 * Receives HMS push callbacks in the same way as the FCM receiver. Every message's data map goes
 * straight to PushNotificationHelper's data path with the HMS channel type. A new non-empty token
 * is uploaded only while PushManager's current channel is HMS.
 */
package com.ralleria.customer.push;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import au.com.ralleria.component.push.channel.PushChannel;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import app.push.PushManager;

public class HMSPushReceiver extends HmsMessageService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // There is no notification-payload fallback here. A message with an empty map is still
        // shown, with null title and body, because showDataNotification returns early only when
        // the map is null.
        PushNotificationHelper.showDataNotification(message.getDataOfMap(), this, PushChannel.HMS.getChannelType());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Null or empty tokens are skipped before the channel check and before any upload.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The channel check keeps an HMS token from being registered while PushManager is using
        // another channel.
        if (!PushManager.getAnyInstance().getChannel().getChannelType().equals(PushChannel.HMS.getChannelType())) {
            return;
        }
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        App.getInstance().getSessionContext().getUserService().uploadDeviceToken(new BaseProgressSubscriber<>(new HttpOnNextListener<Result>() {
            @Override
            public void onNext(Result result) {
            }

            @Override
            public void onError(Throwable e) {
            }
        }), token, isNotificationEnabled, App.getInstance().getImpactManager().getChannel(), PushManager.getAnyInstance().getChannel().getChannelType());
    }
}
