/*
 * Keeps one process-wide list of weak references to activities, with every method synchronized on
 * the single instance. Only clear, finishAllAndExit and finishTop remove entries. Entries whose
 * activity has been collected therefore stay in the list, and every lookup walks from the newest
 * end, skipping null or finishing activities.
 */
package com.ralleria.feature.baseui.api.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The activities pushed on it, oldest first. It holds them weakly, so a destroyed activity that was
 * never removed does not leak and is skipped.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        if (activity != null) {
            // Null is ignored, and pushing the same activity twice stores two entries.
            stack.add(new WeakReference<>(activity));
        }
    }

    /**
     * Forgets every activity without finishing any.
     */
    public synchronized void clear() {
        stack.clear();
    }

    /**
     * Finishes every activity on the stack, newest first, which closes the app, and empties it.
     */
    public synchronized void finishAllAndExit() {
        // Walks from the newest entry, so activities finish in the reverse of push order;
        // activities already finishing are not finished again.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        stack.clear();
    }

    /**
     * Finishes the newest live activity and takes it off the stack.
     */
    public synchronized void finishTop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            // Removes every entry it passes, so dead or finishing entries above the live one are
            // dropped too. On an empty or all-dead list it finishes nothing and leaves the list
            // empty.
            Activity activity = stack.remove(i).get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * The newest live activity of the given class, or null.
     */
    public synchronized Activity findActivity(Class<? extends Activity> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            // isInstance also matches subclasses of type.
            if (activity != null && !activity.isFinishing() && type.isInstance(activity)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The newest activity that is still alive, or null.
     */
    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
