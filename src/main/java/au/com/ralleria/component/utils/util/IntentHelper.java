/*
 * Builds intents that launch another app or install an APK file, and checks whether any activity
 * can handle an intent. All three get the package manager or context from Utils.getApp.
 */
package au.com.ralleria.component.utils.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

final class IntentHelper {

    static Intent getLaunchIntent(String packageName, boolean isNewTask) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null for a missing package or one without a launcher
        // activity. That null is handed back unchanged, so callers must check it before starting
        // anything.
        if (intent != null && isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The file is shared through the app's FileProvider, authority "<package>.fileprovider".
     */
    static Intent getInstallAppIntent(String filePath) {
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(Utils.getApp(), Utils.getApp().getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK lets the intent be
        // started from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    static boolean isIntentAvailable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity can pick.
        return !Utils.getApp().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
