/*
 * Delegates to WechatAppRegister.register with the same rules for a null context and an empty app
 * id.
 */
package com.beltenix.cashier.payment.wechat;

import android.content.Context;

/**
 * Same as {@link WechatAppRegister}, under the name the order payment presenter uses.
 */
public class WechatAppRegistrar {
    public static void register(String appId, Context context) {
        WechatAppRegister.register(appId, context);
    }
}
