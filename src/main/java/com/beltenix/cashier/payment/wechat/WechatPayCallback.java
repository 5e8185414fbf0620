/*
 * Base payment callback. Only onSuccess must be written; the other hooks do nothing unless
 * overridden.
 */
package com.beltenix.cashier.payment.wechat;

/**
 * Outcome of a WeChat payment. onStart runs when the request goes to WeChat. A reply with code 0
 * ends in onSuccess; any other code in onFailure, which hands on to onError unless overridden. A
 * user cancel (code -2) first calls onCancel and then reports the failure as well.
 */
public abstract class WechatPayCallback {

    public abstract void onSuccess();

    public void onStart() {
    }

    public void onCancel() {
    }

    /**
     * A subclass that overrides onFailure without calling super stops onError from running.
     */
    public void onFailure(int errCode, String errMsg) {
        onError(errCode, errMsg);
    }

    public void onError(int errCode, String errMsg) {
    }
}
