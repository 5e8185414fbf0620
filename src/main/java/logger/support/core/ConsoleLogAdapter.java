package logger.support.core;

import android.util.Log;

/**
 * Writes log lines to logcat.
 */
public class ConsoleLogAdapter {

    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
