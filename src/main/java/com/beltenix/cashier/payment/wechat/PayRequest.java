/*
 * Immutable pair of a SendAuth request and its AuthCallback, made only through the nested Builder.
 * WechatPayManager.sendAuth reads both parts.
 */
package com.beltenix.cashier.payment.wechat;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * A WeChat sign-in request together with the callback that gets the auth code.
 */
public class PayRequest {
    private final SendAuth.Req authReq;
    private final AuthCallback authCallback;

    /**
     * Private, so the Builder is the only way to make one.
     */
    private PayRequest(SendAuth.Req authReq, AuthCallback authCallback) {
        this.authReq = authReq;
        this.authCallback = authCallback;
    }

    public SendAuth.Req getAuthReq() {
        return authReq;
    }

    public AuthCallback getAuthCallback() {
        return authCallback;
    }

    public static class Builder {
        private SendAuth.Req authReq;
        private AuthCallback authCallback;

        public Builder authReq(SendAuth.Req authReq) {
            this.authReq = authReq;
            return this;
        }

        public Builder authCallback(AuthCallback authCallback) {
            this.authCallback = authCallback;
            return this;
        }

        /**
         * build checks nothing. A missing authReq makes sendAuth ignore the request. A missing
         * callback lets the request go out, but its outcome reaches no one.
         */
        public PayRequest build() {
            return new PayRequest(authReq, authCallback);
        }
    }
}
