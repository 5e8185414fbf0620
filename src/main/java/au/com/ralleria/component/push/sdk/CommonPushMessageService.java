/*
 * Receives push commands as an Intent, either through startService or through a bound Messenger
 * whose Message Bundle is copied into a new Intent. Both routes meet in handleCommand, which reads
 * "message_type". "new_token" passes the "push_channel" and "device_token" extras to
 * onRegistrationReceived as a pair, "stop_service" stops the service, and any other value is
 * ignored. Subclasses override onRegistrationReceived to receive the token.
 */
package au.com.ralleria.component.push.sdk;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import androidx.annotation.Nullable;

import app.pair.StringPair;

public class CommonPushMessageService extends Service {

    /**
     * The Handler is created while the service's fields are initialised, which happens on the main
     * thread, so the no-argument Handler processes messages on the main looper.
     */
    @SuppressLint("HandlerLeak")
    private class CommonPushReceiverHandler extends Handler {
        public CommonPushReceiverHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }

            Bundle _bundle = msg.getData();
            // Messages that carry no data Bundle are dropped without reaching handleCommand.
            if (_bundle != null) {
                Intent _intent = new Intent();
                _intent.putExtras(_bundle);
                handleCommand(_intent);
            }
            super.handleMessage(msg);
        }

    }

    public final Messenger messenger = new Messenger(new CommonPushReceiverHandler());

    private void handleCommand(Intent intent) {
        if (intent == null) {
            return;
        }
        String messageType = intent.getStringExtra("message_type");
        if ("new_token".equals(messageType)) {
            handleNewToken(intent);
        } else if ("stop_service".equals(messageType)) {
            stopSelf();
        }
    }

    /**
     * Either extra may be null; the pair is still delivered, with the channel first and the token
     * second.
     */
    public final void handleNewToken(Intent intent) {
        String deviceToken = intent.getStringExtra("device_token");
        String pushChannel = intent.getStringExtra("push_channel");
        onRegistrationReceived(
                new StringPair(pushChannel, deviceToken)
        );
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleCommand(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    // 由子类覆盖，接收渠道与Token
    public void onRegistrationReceived(StringPair stringPair) {

    }


}
