/*
 * Immutable pair of a PayReq and its WechatPayCallback, made only through PayRequestBuilder.
 * WechatPayManager.pay reads both parts.
 */
package com.beltenix.cashier.payment.wechat;

import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * A WeChat pay request together with the callback that gets its outcome.
 */
public class WechatPayRequest {
    private final PayReq payReq;
    private final WechatPayCallback callback;

    /**
     * Private, so the nested builder is the only way to make one.
     */
    private WechatPayRequest(PayReq payReq, WechatPayCallback callback) {
        this.payReq = payReq;
        this.callback = callback;
    }

    public PayReq getPayReq() {
        return payReq;
    }

    public WechatPayCallback getCallback() {
        return callback;
    }

    public static class PayRequestBuilder {
        private PayReq payReq;
        private WechatPayCallback callback;

        public PayRequestBuilder setPayReq(PayReq payReq) {
            this.payReq = payReq;
            return this;
        }

        public PayRequestBuilder setCallback(WechatPayCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * build checks nothing. Without a PayReq, pay ignores the request. Without a callback, the
         * payment is still sent but its outcome and onStart go nowhere.
         */
        public WechatPayRequest build() {
            return new WechatPayRequest(payReq, callback);
        }
    }
}
