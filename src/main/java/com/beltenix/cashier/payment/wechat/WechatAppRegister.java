/*
 * Entry point to WechatPayManager's registration, which keeps only one app id at a time.
 */
package com.beltenix.cashier.payment.wechat;

import android.content.Context;

/**
 * Registers the WeChat app id that the next pay or sign-in request is sent with.
 */
public class WechatAppRegister {
    public static void register(String appId, Context context) {
        if (context == null) {
            // getInstance needs a context to reach the application context, so a null one makes
            // this return quietly.
            return;
        }
        WechatPayManager.getInstance(context).register(appId);
    }
}
