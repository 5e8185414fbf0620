/*
 * A single enum instance registers as the Application's lifecycle callback and keeps the activity
 * list ordered on create, resume and destroy. It also counts started activities. Listeners get
 * onForeground when the count rises from 0 and onBackground when it falls back to 0. Activities
 * stopped for a configuration change are kept out of the count.
 */
package au.com.ralleria.component.utils.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the application's live activities (newest last) and tells the status listeners when the
 * app comes to the foreground or goes to the background.
 */
enum ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    INSTANCE;

    /**
     * Guarded by the instance lock; outside callers get a copy through getActivityList.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Copy-on-write, so callbacks iterate a snapshot. A listener that removes itself
     * mid-notification causes no ConcurrentModificationException.
     */
    private final List<Utils.AppStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private Application application;
    private int startedCount;
    /**
     * Negative while an activity is stopped for a configuration change. Example: rotating the only
     * visible activity stops it with configCount -1 and startedCount still 1. The new instance's
     * start then brings configCount back to 0, so neither listener call fires.
     */
    private int configCount;

    void init(Application app) {
        // Registering the same Application twice would deliver every callback twice, so a repeat
        // init returns early. A different Application replaces the old registration.
        if (application == app) {
            return;
        }
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    Application getApplication() {
        return application;
    }

    synchronized List<Activity> getActivityList() {
        return new ArrayList<>(activities);
    }

    boolean isAppForeground() {
        return startedCount > 0;
    }

    void addStatusListener(Utils.AppStatusListener listener) {
        statusListeners.add(listener);
    }

    void removeStatusListener(Utils.AppStatusListener listener) {
        statusListeners.remove(listener);
    }

    /**
     * Finishes every recorded activity and stops tracking.
     */
    synchronized void terminate(Application app) {
        // Iterates a copy. finish only requests destruction, so the list is cleared explicitly
        // afterwards.
        for (Activity activity : getActivityList()) {
            activity.finish();
        }
        activities.clear();
        statusListeners.clear();
        app.unregisterActivityLifecycleCallbacks(this);
        // application is reset only if it is the one being torn down; the unregister call happens
        // either way.
        if (application == app) {
            application = null;
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing then appending moves an existing entry to the end, so each activity appears
        // once and the newest is last.
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (configCount < 0) {
            ++configCount;
        } else if (startedCount++ == 0) {
            for (Utils.AppStatusListener listener : statusListeners) {
                listener.onForeground(activity);
            }
        }
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            --configCount;
        } else if (--startedCount == 0) {
            for (Utils.AppStatusListener listener : statusListeners) {
                listener.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
