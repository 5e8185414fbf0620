/*
 * Finds the name of the current process once and keeps it in a volatile static, so later calls
 * skip the system query. DefaultTasks runs it at start to fill the cache early.
 */
package au.com.ralleria.component.utils.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

final class ProcessHelper {

    private static volatile String processName;

    /**
     * Looked up once through the activity manager, then cached.
     */
    static String getProcessName() {
        // volatile makes a name cached on one thread visible on the others. Two threads that both
        // miss the cache each run the lookup and store a name.
        if (processName != null) {
            return processName;
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                // Process.myPid picks this process out of the app's running processes.
                if (info.pid == Process.myPid()) {
                    return processName = info.processName;
                }
            }
        }
        // Fallback when the manager, its list or a matching pid is missing: the application's
        // process name from the manifest.
        return processName = Utils.getApp().getApplicationInfo().processName;
    }
}
