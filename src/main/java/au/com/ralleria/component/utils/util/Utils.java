/*
 * Resolves the application object for the util package. getApp first asks
 * ActivityLifecycleTracker. When that has none, it reads the process's current application through
 * reflection on ActivityThread and passes it to init before returning it. AppStatusListener is the
 * callback shape for foreground and background changes.
 */
package au.com.ralleria.component.utils.util;

import android.app.Activity;
import android.app.Application;

/**
 * Entry of the util helpers: init once with the application; getApp returns it.
 */
public final class Utils {

    public static void init(Application application) {
        UtilsFacade.initApplication(application);
    }

    /**
     * The application given to init; before init, the process's current application.
     */
    public static Application getApp() {
        // An application already held by the tracker is returned directly, without reflection.
        Application application = ActivityLifecycleTracker.INSTANCE.getApplication();
        if (application != null) {
            return application;
        }
        try {
            // ActivityThread.currentApplication is a static framework method outside the public
            // API. It is reached by reflection, and invoke takes null because no instance is
            // needed.
            application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure becomes an IllegalStateException, so callers get no null from
            // this path.
            throw new IllegalStateException("Utils is not initialised", e);
        }
        // init is run with the found application before it is returned.
        init(application);
        return application;
    }

    public interface AppStatusListener {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
