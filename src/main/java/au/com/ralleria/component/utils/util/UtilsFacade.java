package au.com.ralleria.component.utils.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Static facade over the util helpers; every method delegates one call and adds no logic of its
 * own, so behaviour lives in the delegate named in each body.
 */
class UtilsFacade {

    /**
     * Install it in the Application.
     *
     * @param application application
     */
    static void initApplication(Application application) {
        // Must run before getApplication, getActivities, isAppForeground or the status listeners,
        // since all of them read state held by ActivityLifecycleTracker.INSTANCE.
        ActivityLifecycleTracker.INSTANCE.init(application);
    }

    /**
     * Delegates to ImageUtils.viewToBitmap to render the given view into a bitmap.
     */
    static Bitmap captureView(View view) {
        return ImageUtils.viewToBitmap(view);
    }

    /**
     * Register the status of application changed listener.
     *
     * @param callback The status of application changed listener.
     */
    static void addLifecycleCallback(Utils.AppStatusListener callback) {
        // Listeners go to the same tracker that initApplication set up; pair each add with
        // removeLifecycleCallback to stop further callbacks.
        ActivityLifecycleTracker.INSTANCE.addStatusListener(callback);
    }

    /**
     * Return the px value converted from dpValue.
     *
     * @param dpValue The value of dp.
     * @return the px representation of dpValue
     */
    static int dpToPx(float dpValue) {
        // The result is an int, so a fractional pixel value cannot be returned.
        return SizeConverter.dpToPx(dpValue);
    }

    /**
     * Finish the given activity.
     *
     * @param activity The activity.
     */
    static void finishActivity(Activity activity) {
        ActivityFinisher.finish(activity);
    }

    /**
     * Return all activities of application.
     *
     * @return all activities of application
     */
    static List<Activity> getActivities() {
        // The list comes straight from the tracker; whether it is a copy is decided there.
        return ActivityLifecycleTracker.INSTANCE.getActivityList();
    }

    /**
     * Return the height of status bar.
     *
     * @return the height of status bar
     */
    static int getStatusBarHeight() {
        return BarHelper.getStatusBarHeight();
    }

    /**
     * Return the application.
     *
     * @return the application
     */
    static Application getApplication() {
        return ActivityLifecycleTracker.INSTANCE.getApplication();
    }

    /**
     * Return the current process name.
     *
     * @return the current process name
     */
    static String getProcessName() {
        return ProcessHelper.getProcessName();
    }

    /**
     * Return the intent of launcher activity.
     *
     * @param packageName The name of the package.
     * @param isNewTask   True to add flag of new task, false otherwise.
     * @return the intent of launcher activity
     */
    static Intent getLaunchIntent(String packageName, boolean isNewTask) {
        return IntentHelper.getLaunchIntent(packageName, isNewTask);
    }

    /**
     * Return the intent of install app.
     *
     * @param filePath The path of file.
     * @return the intent of install app
     */
    static Intent getInstallAppIntent(String filePath) {
        return IntentHelper.getInstallAppIntent(filePath);
    }

    /**
     * Return the digest of string.
     *
     * @param data The data.
     * @return the digest of string
     */
    static String digestString(String data) {
        return CommonHelper.digestString(data);
    }

    /**
     * @return the width of screen
     */
    static int getScreenWidth() {
        return ScreenHelper.getScreenWidth();
    }


    /**
     * @return the height of screen
     */
    static int getScreenHeight() {
        return ScreenHelper.getScreenHeight();
    }


    /**
     * Terminate the application.
     *
     */
    static void terminate(Application application) {
        // Termination goes through the tracker, so it acts on the activities the tracker has
        // recorded.
        ActivityLifecycleTracker.INSTANCE.terminate(application);
    }


    /**
     * Return whether activity is alive.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    static boolean isActivityAlive(Activity activity) {
        return CommonHelper.isActivityAlive(activity);
    }

    /**
     * Return whether app is in foreground.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    static boolean isAppForeground() {
        return ActivityLifecycleTracker.INSTANCE.isAppForeground();
    }


    /**
     * Return whether the permission is granted.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    static boolean isPermissionGranted() {
        // Only callable on API 23 and above, as the annotation requires; it takes no permission
        // argument and forwards to PermissionUtils.isGranted.
        return PermissionUtils.isGranted();
    }

    /**
     * Return whether intent is available.
     *
     * @param intent The intent.
     * @return {@code true}: yes<br>{@code false}: no
     */
    static boolean isIntentAvailable(Intent intent) {
        return IntentHelper.isIntentAvailable(intent);
    }

    /**
     * Return whether the layout is rtl.
     *
     * @return {@code true}: yes<br>{@code false}: no
     */
    static boolean isLayoutRtl() {
        return LayoutUtils.isLayoutRtl();
    }


    static boolean isAppInstalled(String packageName) {
        return AppHelper.isAppInstalled(packageName);
    }

    static View inflateLayout(@LayoutRes int layoutId) {
        return LayoutUtils.inflateLayout(layoutId);
    }

    /**
     * The default tasks go to the shared executor and run off the caller's thread; this returns
     * before they finish.
     */
    static void runDefaultTasks() {
        executeAll(DefaultTasks.getTasks());
    }

    /**
     * Tasks are submitted in array order, but the executor decides when and in what order they
     * actually run; an empty array submits nothing.
     */
    private static void executeAll(Runnable... runnables) {
        for (Runnable runnable : runnables) {
            ThreadUtils.getExecutor().execute(runnable);
        }
    }

    static void initUtils() {
        UtilsInitializer.init();
    }

    static void removeLifecycleCallback(Utils.AppStatusListener callback) {
        ActivityLifecycleTracker.INSTANCE.removeStatusListener(callback);
    }

    /**
     * Delegates to ThreadUtils so callers on any thread can post UI work.
     */
    static void runOnUiThread(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
