/*
 * Delegates to WechatAppRegister.register, so a null context or an empty app id is ignored there
 * in the same way.
 */
package com.beltenix.cashier.payment.wechat;

import android.content.Context;

/**
 * Same as {@link WechatAppRegister}, under the name the sign-in screen uses.
 */
public class WechatAppIdStore {
    public static void setAppId(String appId, Context context) {
        WechatAppRegister.register(appId, context);
    }
}
