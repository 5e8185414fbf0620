/*
 * Process-wide holder for one single-threaded scheduled executor, the most recently scheduled
 * repeating task, and the last key seen. Callers schedule a fixed-delay job, cancel it, and use
 * updateKey to tell whether a new key matches the previous one.
 */
package im.channel.udesk.queue;

import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private static TaskScheduler instance;
    private Future task;
    private String lastKey = "";


    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {

        try {
            if (instance == null) {
                synchronized (TaskScheduler.class) {
                    if (instance ==null) {
                        instance = new TaskScheduler();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return instance;
    }

    public void cancel() {
        try {
            if (task != null) {
                // Interrupts the job if it is running; the field is cleared so a second cancel
                // does nothing.
                task.cancel(true);
                task = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存新的 key;为空或与上一个不同时返回 false
     */
    public boolean updateKey(String newKey) {
        try {
            // Traced cases: an empty new key is stored and gives false; the first key after an
            // empty one gives true; "b" after "a" is stored and gives false; "a" after "a" gives
            // true.
            if (TextUtils.isEmpty(newKey)) {
                lastKey = newKey;
                return false;
            }

            if (TextUtils.isEmpty(lastKey)) {
                lastKey = newKey;
                return true;
            }

            if (!TextUtils.equals(lastKey, newKey)) {
                lastKey = newKey;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public Future getTask() {
        return task;
    }

    public Future schedule(Runnable task, long delay, long period, TimeUnit unit) {
        try {
            // Replaces the stored Future without cancelling the earlier one, so cancel only
            // reaches the latest task; if scheduling throws, the previous Future is returned.
            this.task = executor.scheduleWithFixedDelay(task, delay, period, unit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.task;
    }
}
