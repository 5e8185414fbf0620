/*
 * One stateless static method. Without padding, the output length is not always a multiple of
 * four: for example, 4 UTF-8 bytes give 6 characters instead of 8.
 */
package com.ralleria.customer.sdk.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DeviceIdUtil {

    /**
     * Base64 of the text's UTF-8 bytes, URL-safe, without padding or line breaks.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
