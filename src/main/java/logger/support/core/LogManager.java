package logger.support.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each log line to every adapter added; with none added nothing is written.
 */
public class LogManager {

    private static final List<ConsoleLogAdapter> adapters = new CopyOnWriteArrayList<>();

    public static void addAdapter(ConsoleLogAdapter adapter) {
        adapters.add(adapter);
    }

    /**
     * priority is an android.util.Log level.
     */
    public static void log(int priority, String tag, String message) {
        for (ConsoleLogAdapter adapter : adapters) {
            adapter.log(priority, tag, message);
        }
    }
}
