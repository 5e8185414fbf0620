/*
 * Runs work on the main thread through a handler on the main looper, and off it through one shared
 * cached thread pool.
 */
package au.com.ralleria.component.utils.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * A cached pool creates threads as needed and reuses idle ones. Nothing here shuts it down.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Shared pool for background work.
     */
    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once and synchronously; from any other thread it
        // is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posted, even from the main thread, so the runnable runs no sooner than
        // delayMillis from now.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
