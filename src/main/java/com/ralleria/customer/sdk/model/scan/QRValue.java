/*
 * Holds the decoded result of a scanned QR code: a type string matched against the TYPE constants,
 * login and retry flags, and a target URL.
 */
package com.ralleria.customer.sdk.model.scan;

public class QRValue {
    public interface TYPE {
        public static final String XDD = "xdd";
        public static final String URL = "url";
        public static final String NATIVE = "native";
    }

    public String type;
    public boolean need_login;
    // 如果是xdd，就需要关注这个字段如果是true 就去信用点输入密码看是否支付成功 否则去微信支付
    public boolean request_again;
    // 如果是url，就需要跳转这个地址
    public String url;
}
