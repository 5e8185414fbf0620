package com.util;

import com.beltenix.cashier.common.Md5Util;

import java.util.List;

/**
 * Holds the client credentials the HTTP clients sign their requests with, and computes the
 * signature: the MD5 hex digest of the already sorted values joined in order. Both clients read
 * the key and secret through getAccessKey() and getSignSecret(); the cashier also through
 * getSignKey().
 */
public class PixelUtil {

    private static final String APP_KEY = "android";
    private static final String APP_SECRET = "android-local-secret";

    /**
     * The app secret. It is part of the signed values and never sent itself.
     */
    public String getAppSecret() {
        return APP_SECRET;
    }

    /**
     * The app key, sent as the access key.
     */
    public String getAppKey() {
        return APP_KEY;
    }

    public String getAccessKey() {
        return getAppKey();
    }

    public String getSignSecret() {
        return getAppSecret();
    }

    public String getSignKey() {
        return getAppSecret();
    }

    public String createSign(List<String> sortedValues) {
        return sign(sortedValues);
    }

    public String sign(List<String> sortedValues) {
        StringBuilder builder = new StringBuilder();
        for (String value : sortedValues) {
            builder.append(value);
        }
        return Md5Util.md5(builder.toString());
    }
}
