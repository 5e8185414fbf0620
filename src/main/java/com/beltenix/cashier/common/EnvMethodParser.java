/*
 * Turns configuration strings into the payment library's Env and Method values. Matching is exact
 * and case-sensitive.
 */
package com.beltenix.cashier.common;

import android.text.TextUtils;

import com.dalsatix.payment.constant.Env;
import com.dalsatix.payment.constant.Method;

public class EnvMethodParser {

    /**
     * Only the exact string "PRODUCTION" selects production. Anything else, including null or
     * "production", gives SANDBOX.
     */
    public static Env toEnv(String env) {
        if (TextUtils.equals(env, "PRODUCTION")) {
            return Env.PRODUCTION;
        }
        return Env.SANDBOX;
    }

    /**
     * Unlisted codes return null, so callers must check. A null argument throws
     * NullPointerException because a switch on a String dereferences it.
     */
    public static Method toMethod(String method) {
        switch (method) {
            case "WECHATPAY_MY":
                return Method.WECHATPAY_MY;
            case "ALIPAY_CN":
                return Method.ALIPAY_CN;
            case "BOOST_MY":
                return Method.BOOST_MY;
            case "TNG_MY":
                return Method.TNG_MY;
            case "GRABPAY_MY":
                return Method.GRABPAY_MY;
            default:
                return null;
        }
    }
}
