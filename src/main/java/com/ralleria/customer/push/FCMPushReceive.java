/*
 * Receives Firebase Cloud Messaging callbacks and hands each message to PushNotificationHelper
 * with the FCM channel type. Messages with a non-empty data map go to the data path, and the rest
 * go to the notification-payload path. A refreshed token is uploaded through the user service only
 * while PushManager's current channel is FCM. The upload also carries whether the user has
 * notifications turned on, the impact manager's channel and the push channel type.
 */
package com.ralleria.customer.push;

import androidx.core.app.NotificationManagerCompat;

import au.com.ralleria.component.push.channel.PushChannel;

import com.ralleria.customer.App;
import com.ralleria.customer.sdk.http.callback.HttpOnNextListener;
import com.ralleria.customer.sdk.http.provider.BaseProgressSubscriber;
import com.ralleria.customer.sdk.model.base.Result;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.push.PushManager;

public class FCMPushReceive extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage.getData() == null) {
            return;
        }
        // A message with at least one data entry takes the data path, which reads title, body and
        // routing keys from the map. An empty map falls back to the notification payload, and
        // showNotification simply returns if that payload is null.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            PushNotificationHelper.showDataNotification(remoteMessage.getData(), this, PushChannel.FCM.getChannelType());
        } else {
            PushNotificationHelper.showNotification(remoteMessage.getNotification(), this, PushChannel.FCM.getChannelType());
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // A token from FCM is dropped unless PushManager's current channel is FCM, so the server
        // only receives a token for the channel actually in use.
        if (!PushManager.getAnyInstance().getChannel().getChannelType().equals(PushChannel.FCM.getChannelType())) {
            return;
        }
        // The enabled state is read at upload time, so the server learns along with the token
        // whether the user has blocked notifications for the app.
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // Both callbacks are empty, so neither a successful upload nor a failed one leads to any
        // further action here.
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
