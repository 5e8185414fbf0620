/*
 * Opens a WeChat mini program described by the query parameters of a URL: path, userName, appid
 * and type. A missing appid falls back to the configured wx_share_id, and then to a built-in app
 * id. It registers an IWXAPI under that id and checks that WeChat is installed and supports mini
 * programs, toasting when it is not. It then sends a WXLaunchMiniProgram request carrying
 * userName, path and type as miniprogramType.
 */
package com.ralleria.customer.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralleria.customer.R;
import com.ralleria.customer.control.ConfigHolder;
import com.ralleria.customer.sdk.model.config.Config;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Set;

public class WeChatMiniProgramLauncher {

    // 检查微信是否可用
    public static boolean checkWeChatAvailable(Context context, IWXAPI iwxapi) {
        // Each failed check shows its own toast and returns false; launchMiniProgram still makes
        // its own package check afterwards.
        if (!iwxapi.isWXAppInstalled()) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.wx_not_installed), 2);
            return false;
        }
        if (iwxapi.getWXAppSupportAPI() < 570425345) {
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.wechat_not_support_mini_app), 2);
            return false;
        }
        return true;
    }

    /**
     * An empty string returns true, so callers check for emptiness first.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWeChatInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // A NameNotFoundException from this lookup means the WeChat package is not installed.
            packageManager.getApplicationInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchMiniProgram(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }

        Uri uri = Uri.parse(url);
        String path = "";
        String userName = "";
        String appId = "";
        int openType = 0;

        // 解析参数
        Set<String> parameterNames = uri.getQueryParameterNames();
        // Names are matched case-sensitively, and getQueryParameter returns the first value when a
        // name repeats.
        for (String name : parameterNames) {
            if (name.equals("path")) {
                path = uri.getQueryParameter(name);
            }
            if (name.equals("userName")) {
                userName = uri.getQueryParameter(name);
            }
            if (name.equals("appid")) {
                appId = uri.getQueryParameter(name);
            }
            if (name.equals("type")) {
                String typeStr = uri.getQueryParameter(name);
                // An empty or non-numeric type leaves openType at 0; "type=2" gives 2.
                if (!TextUtils.isEmpty(typeStr) && isNumeric(typeStr)) {
                    openType = Integer.valueOf(typeStr);
                }
            }
        }

        // 未指定 appid 时使用配置中的值
        if (TextUtils.isEmpty(appId)) {
            Config config = ConfigHolder.getInstance().getConfig();
            if (config != null && !TextUtils.isEmpty(config.wx_share_id)) {
                appId = config.wx_share_id;
            } else {
                // 兜底
                appId = "YOUR_WECHAT_APP_ID";
            }
        }
        // 创建 IWXAPI
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appId, true);
        iwxapi.registerApp(appId);

        boolean isAvailable = false;
        isAvailable = checkWeChatAvailable(context, iwxapi);
        // The launch goes ahead if either check passes, so an installed WeChat that failed the
        // support check still receives the request after the earlier toast.
        if ((!isAvailable && !isWeChatInstalled(context))) {
            // 没有安装微信
            ToastHelper.showToastIfNotEmpty(context, context.getString(R.string.wx_not_available), Toast.LENGTH_SHORT);
            return;
        }

        // 发送请求到微信
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Stays an empty string when the URL had no userName parameter, and the same holds for
        // path.
        req.userName = userName;
        req.path = path;  // 可选打开 指定页面
        req.miniprogramType = openType;
        iwxapi.sendReq(req);
    }
}
