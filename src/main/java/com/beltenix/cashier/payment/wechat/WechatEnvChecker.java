/*
 * Pre-flight check before a WeChat payment. It registers the app id on the shared WechatPayManager
 * and then tests the API object that registration leaves behind. WechatPayManager.pay repeats the
 * same two tests.
 */
package com.beltenix.cashier.payment.wechat;

import android.content.Context;

import com.beltenix.cashier.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Checks that WeChat can take a payment before one is started.
 */
public class WechatEnvChecker {

    /**
     * Registers appId and throws, with the text to show, when WeChat is not installed or too old
     * to pay.
     */
    public static void checkAvailable(Context context, String appId) throws WechatDefaultException {
        WechatPayManager manager = WechatPayManager.getInstance(context);
        // Registering first ties getApi to this app id. An empty appId changes nothing, so an
        // earlier API, or null, is tested instead.
        manager.register(appId);
        IWXAPI api = manager.getApi();
        // A null API, meaning no app id was ever registered, is reported as WeChat not installed.
        if (api == null || !api.isWXAppInstalled()) {
            throw new WechatDefaultException(context.getString(R.string.weChat_not_installed));
        }
        // Build.PAY_SUPPORTED_SDK_INT is the open SDK's lowest WeChat API level that supports pay.
        // An installed WeChat below it is too old.
        if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            throw new WechatDefaultException(context.getString(R.string.weChat_version_not_support));
        }
    }
}
