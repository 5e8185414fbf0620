/*
 * Sign-in callback. WechatPayManager calls exactly one of these methods per request and then drops
 * the callback.
 */
package com.beltenix.cashier.payment.wechat;

/**
 * Outcome of a WeChat sign-in request: the auth code on success, onCancel when the user backs out,
 * onAuthError with WeChat's error code otherwise.
 */
public interface AuthCallback {
    void onAuthCodeReceived(String code);

    void onCancel();

    void onAuthError(int errCode, String message);
}
