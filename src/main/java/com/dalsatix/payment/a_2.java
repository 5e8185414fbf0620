package com.dalsatix.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.beltenix.cashier.payment.wechat.WechatDefaultException;
import com.beltenix.cashier.payment.wechat.WechatEnvChecker;
import com.dalsatix.payment.constant.Env;
import com.dalsatix.payment.constant.Method;

/**
 * A wallet checkout, set up with f(), j(env) and k(wechatAppId) and run with i(). The wallet
 * provider's checkout service cannot be reached from this app, so a checkout is never paid here:
 * a missing method or checkout id, or a WeChat that cannot pay, fails it; any other checkout ends
 * as cancelled, as when the user leaves the provider's page. e() ends the checkout and drops its
 * listener.
 */
public class a_2 {
    private Activity activity;
    private Env env = Env.SANDBOX;
    private String wechatAppId;
    private b listener;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a fresh checkout, clearing what an earlier one set.
     */
    public void f() {
        env = Env.SANDBOX;
        wechatAppId = null;
        listener = null;
    }

    public void j(Env env) {
        this.env = env;
    }

    public void k(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void i(Method method, String checkoutId, b listener) {
        this.listener = listener;
        if (method == null || TextUtils.isEmpty(checkoutId) || activity == null) {
            fail("INVALID_CHECKOUT", activity == null ? null : activity.getString(R.string.string_payment_data_error));
            return;
        }
        if (method == Method.WECHATPAY_MY && !TextUtils.isEmpty(wechatAppId)) {
            try {
                WechatEnvChecker.checkAvailable(activity, wechatAppId);
            } catch (WechatDefaultException e) {
                fail("WECHAT_UNAVAILABLE", e.getMessage());
                return;
            }
        }
        b current = this.listener;
        this.listener = null;
        if (current != null) {
            current.onPaymentCancelled();
        }
    }

    public void e() {
        listener = null;
        activity = null;
    }

    private void fail(String code, String message) {
        b current = listener;
        listener = null;
        if (current != null) {
            current.onPaymentFailed(new com.dalsatix.payment.d.a_2(code, message));
        }
    }
}
