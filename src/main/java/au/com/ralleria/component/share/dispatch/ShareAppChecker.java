/*
 * Tells whether a share target app is installed before the share is offered.
 */
package au.com.ralleria.component.share.dispatch;

import android.content.Context;
import android.content.pm.PackageManager;

import au.com.ralleria.component.share.wechat.WeChatSender;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class ShareAppChecker {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 request no extra package details; only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is treated as not installed; any other exception
            // propagates.
            return false;
        }
    }

    public static boolean isWeChatInstalled(Context context, String appId) {
        IWXAPI api = WeChatSender.createApi(context, appId);
        // A null API object counts as not installed.
        return api != null && api.isWXAppInstalled();
    }
}
