/*
 * Runs a wallet checkout against a listener. reset(), setEnv() and setWechatAppId() fill fields
 * that pay() reads later, so they must run before pay(). pay() stores the listener and fails the
 * checkout on a null method, an empty checkout id or a released activity. For WECHATPAY_MY with an
 * app id set, it first runs the WechatEnvChecker check. Every other checkout ends in
 * onPaymentCancelled. Both endings take the listener out of its field before calling it, so each
 * pay() reports at most once.
 */
package com.dalsatix.payment;

import android.app.Activity;
import android.text.TextUtils;

import com.beltenix.cashier.payment.wechat.WechatDefaultException;
import com.beltenix.cashier.payment.wechat.WechatEnvChecker;
import com.dalsatix.payment.constant.Env;
import com.dalsatix.payment.constant.Method;

/**
 * A wallet checkout, set up with reset(), setEnv(env) and setWechatAppId(wechatAppId) and run
 * with pay(). The wallet provider's checkout service cannot be reached from this app, so a
 * checkout is never paid here: a missing method or checkout id, or a WeChat that cannot pay, fails
 * it; any other checkout ends as cancelled, as when the user leaves the provider's page. release()
 * ends the checkout and drops its listener.
 */
public class Checkout {
    /**
     * Null after release(); pay() then fails with INVALID_CHECKOUT and a null message.
     */
    private Activity activity;
    private Env env = Env.SANDBOX;
    private String wechatAppId;
    private CheckoutListener listener;

    public Checkout(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts a fresh checkout, clearing what an earlier one set.
     */
    public void reset() {
        env = Env.SANDBOX;
        wechatAppId = null;
        listener = null;
    }

    public void setEnv(Env env) {
        this.env = env;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public void pay(Method method, String checkoutId, CheckoutListener listener) {
        this.listener = listener;
        if (method == null || TextUtils.isEmpty(checkoutId) || activity == null) {
            fail("INVALID_CHECKOUT", activity == null ? null : activity.getString(R.string.string_payment_data_error));
            return;
        }
        // The availability check runs only for this method and only with an app id; a null or
        // empty id skips straight to the cancellation below.
        if (method == Method.WECHATPAY_MY && !TextUtils.isEmpty(wechatAppId)) {
            try {
                WechatEnvChecker.checkAvailable(activity, wechatAppId);
            } catch (WechatDefaultException e) {
                fail("WECHAT_UNAVAILABLE", e.getMessage());
                return;
            }
        }
        // The field is cleared before the callback, so a listener that starts another pay() from
        // onPaymentCancelled keeps its new listener; clearing afterwards would wipe it.
        CheckoutListener current = this.listener;
        this.listener = null;
        if (current != null) {
            current.onPaymentCancelled();
        }
    }

    public void release() {
        listener = null;
        activity = null;
    }

    /**
     * Same take-then-clear order as the cancel path; with no listener the failure is dropped.
     */
    private void fail(String code, String message) {
        CheckoutListener current = listener;
        listener = null;
        if (current != null) {
            current.onPaymentFailed(new com.dalsatix.payment.d.CheckoutError(code, message));
        }
    }
}
