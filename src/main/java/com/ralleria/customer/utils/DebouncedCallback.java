/*
 * Delivers only the last text passed to schedule once calls stop for delayMillis, 1000 ms unless
 * changed. Each schedule stores the text and moves the pending DelayedSender back to a full delay.
 * When DelayedSender runs, it sends message 1 through the WeakRefHandler. That handler then calls
 * handleMessage here, which passes pendingText to the listener.
 */
package com.ralleria.customer.utils;

import android.os.Looper;
import android.os.Message;

public class DebouncedCallback implements WeakRefHandler.HandlerCallback {

    public DebouncedCallback(Looper looper) {
        this.handler = new WeakRefHandler(looper,this);
    }

    private DelayedSender task = new DelayedSender();
    private int delayMillis = 1000;
    private Listener listener;
    private WeakRefHandler handler;
    private String pendingText;

    public void schedule(String text) {
        this.pendingText = text;
        // Removing the earlier post before re-posting keeps one timer pending, so a burst of calls
        // yields one delivery.
        if (task != null) handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    /**
     * Drops the text still waiting for its delay, so it is never delivered.
     */
    public void flush() {
        handler.removeCallbacks(task);
        handler.removeMessages(1);
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private class DelayedSender implements Runnable {

        DelayedSender() {
        }

        @Override
        public void run() {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (this.listener != null) {
            // Reads pendingText at delivery time, not the text current when the delay started.
            this.listener.onResult(this.pendingText);
        }
    }

    public interface Listener {
        void onResult(String text);
    }
}
