/*
 * Handler that passes each message on the given Looper to a callback held only through a weak
 * reference, so pending messages do not keep the callback alive. Once the callback has been
 * garbage-collected, incoming messages are silently dropped.
 */
package com.ralleria.customer.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakRefHandler extends Handler {
    private WeakReference<HandlerCallback> callbackRef;

    public WeakRefHandler(Looper looper, HandlerCallback callback) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message message) {
        HandlerCallback callback = callbackRef.get();
        if (callback != null) {
            callback.handleMessage(message);
        }
    }

    public interface HandlerCallback {
        void handleMessage(Message message);
    }
}
