/*
 * A single stateless static wrapper that hands the text straight to Md5Util.md5.
 */
package com.ralleria.customer.sdk.util;

import com.beltenix.cashier.common.Md5Util;

public class HashUtil {

    /**
     * The lowercase MD5 hex digest of the text.
     */
    public static String hash(String text) {
        return Md5Util.md5(text);
    }
}
