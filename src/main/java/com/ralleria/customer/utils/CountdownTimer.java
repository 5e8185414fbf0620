/*
 * Runs a repeating countdown on a Handler: start() posts the first message one interval ahead, and
 * each delivered message subtracts one interval, reports the remaining time and a percentage
 * through onTick, and reposts itself until time runs out and onFinish is called. The handler and
 * start() both lock the timer instance, and cancel() only drops queued messages without resetting
 * the remaining time.
 */
package com.ralleria.customer.utils;

import android.os.Handler;
import android.os.Message;

public abstract class CountdownTimer {
    private final long intervalMillis;
    private long remainingMillis;
    private long totalMillis;

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountdownTimer.this) {
                if (msg.what == MSG) {
                    // Example with 10000 total and 3000 interval: messages leave 7000 (tick, 30%)
                    // and 4000 (tick, 60%), then 1000, which is shorter than an interval, so one
                    // last message is delayed by 1000 with no tick; it drops the time to -2000 and
                    // calls onFinish.
                    remainingMillis -= intervalMillis;
                    if (remainingMillis <= 0) {
                        onFinish();
                    } else if (remainingMillis < intervalMillis) {
                        sendMessageDelayed(obtainMessage(MSG), remainingMillis);
                    } else {
                        int progress = Long.valueOf((totalMillis - remainingMillis) * 100L / totalMillis).intValue();
                        onTick(remainingMillis,progress);

                        sendMessageDelayed(obtainMessage(MSG), intervalMillis);
                    }
                }else if (msg.what == MSG_FOR_CANCEL){

                }
            }
        }
    };
    private static final int MSG = 1;
    private static final int MSG_FOR_CANCEL = 2;

    public CountdownTimer(long millisInitial, long intervalMillis) {
        this.totalMillis = millisInitial;
        this.intervalMillis = intervalMillis;
        this.remainingMillis = millisInitial;
    }

    public final void cancel() {
        handler.removeMessages(MSG);
        handler.removeMessages(MSG_FOR_CANCEL);
    }

    public abstract void onTick(long millisRemaining, int progress);

    public abstract void onFinish();

    public final synchronized CountdownTimer start() {
        // A zero or negative start finishes at once, which also keeps totalMillis from being a
        // zero divisor in the progress formula.
        if (remainingMillis <= 0L) {
            onFinish();
            return CountdownTimer.this;
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(MSG), intervalMillis);
            return this;
        }
    }
}
