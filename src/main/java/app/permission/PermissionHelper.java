/*
 * Runs runtime permission requests on static state shared by all callers. request records the code
 * and callback, checks which permissions are denied, and then either asks the system for the whole
 * list or calls onAllGranted at once, which is also what happens below Android M. The activity
 * must forward its permission result to onRequestPermissionsResult, which checks the code and the
 * callback, rechecks each permission and reports onAllGranted or onDenied. reset drops the
 * callback, so later results are ignored.
 */
package app.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限
 */
public class PermissionHelper {

    public static void reset() {
        if (callback != null) {
            callback = null;
        }
    }

    private static PermissionCallback callback;
    /**
     * -1 means no request has been made yet, so results are ignored; a caller that passes -1 as
     * its own code never gets a callback.
     */
    private static int requestCode = -1;

    /**
     * Keeps, in input order, the permissions that checkSelfPermission reports as denied; e.g.
     * camera granted and location denied yields only location. An exception stops the scan and
     * returns the permissions found so far.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> need2Request = new ArrayList<>();
        try {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) ==

                        PackageManager.PERMISSION_DENIED) {
                    need2Request.add(permission);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return need2Request.toArray(new String[need2Request.size()]);
    }

    /**
     * Returns true as soon as one permission reports no rationale to show. It returns false when
     * every permission reports a rationale, below Android M, or on an exception; e.g. {A, B} with
     * rationale true for A and false for B gives true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean shouldShowRationale(Activity activity, String... permissions) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;
            }

            for (String permission : permissions) {
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Ignores grantResults and rechecks the permissions itself, so the outcome reflects their
     * state at this moment.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (PermissionHelper.requestCode == -1) {
                return;
            }

            if (requestCode != PermissionHelper.requestCode) {
                return;
            }

            if (PermissionHelper.callback == null) {
                return;
            }

            String[] needRequest = getDeniedPermissions(activity, permissions);
            if (needRequest.length > 0) {
                // Only the denied permissions are passed here, so a granted one cannot make this true.
                boolean isNeverAskAgain = shouldShowRationale(activity, needRequest);
                PermissionHelper.callback.onDenied(needRequest, isNeverAskAgain);
            } else {
                PermissionHelper.callback.onAllGranted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the shared code and callback first, so a second call made before the first result
     * arrives takes over both. The full permissions array is requested, not only the denied ones.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void request(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        try {
            PermissionHelper.requestCode = requestCode;
            PermissionHelper.callback = callback;

            String[] needRequest = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? getDeniedPermissions(activity, permissions) : new String[0];

            if (needRequest.length > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                doRequestPermissions(activity, permissions, requestCode);
            } else if (PermissionHelper.callback != null) {
                PermissionHelper.callback.onAllGranted();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void doRequestPermissions(Activity activity, String[] permissions, int requestCode) {
        try {
            activity.requestPermissions(permissions, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PermissionCallback {
        void onAllGranted();

        void onDenied(String[] permissions, boolean neverAskAgain);
    }
}
