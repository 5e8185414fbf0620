/*
 * Computes MD5 digests of strings. md5Bytes produces the raw 16-byte digest, and md5Hex either
 * renders it as 32 lowercase hex characters or wraps the raw bytes in a String. Null or empty
 * input skips hashing in both paths.
 */
package com.beltenix.cashier.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        return md5Hex(string, false);
    }

    /**
     * Null or empty input is returned as is, and a hashing failure returns "".
     */
    public static String md5Hex(String string, boolean toBytes) {
        if (string != null && !"".equals(string)) {
            byte[] md5Hex;
            try {
                md5Hex = md5Bytes(string);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }

            if (toBytes) {
                // The raw digest bytes are decoded with the platform default charset, not
                // hex-encoded.
                return new String(md5Hex);
            } else {
                String result = new String();

                for (int i = 0; i < md5Hex.length; ++i) {
                    byte aMd5Hex = md5Hex[i];
                    // Takes the high nibble. The byte widens to a sign-extended int, but masking
                    // with 15 still isolates the original bits 4 to 7. For example, byte 0xAF
                    // (-81) gives 10.
                    char c = (char) ((aMd5Hex >>> 4) & 15);
                    if (c >= 10) {
                        // Values 10 to 15 map to 'a' to 'f' (97 is 'a') and 0 to 9 map to '0' to
                        // '9' (48 is '0'). So 0xAF becomes "af", two characters per byte.
                        c = (char) (c + 97 - 10);
                    } else {
                        c = (char) (c + 48);
                    }

                    result = result + c;
                    c = (char) (aMd5Hex & 15);
                    if (c >= 10) {
                        c = (char) (c + 97 - 10);
                    } else {
                        c = (char) (c + 48);
                    }

                    result = result + c;
                }

                return result;
            }
        } else {
            return string;
        }
    }

    public static byte[] md5Bytes(String string) throws Exception {
        if (string != null && !"".equals(string)) {
            MessageDigest md5;
            try {
                md5 = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("System doesn\'t support MD5 algorithm.");
            }

            synchronized (md5) {
                // getBytes() uses the platform default charset, so non-ASCII input hashes by that
                // encoding.
                md5.update(string.getBytes());
                byte[] md5Bytes = md5.digest();
                return md5Bytes;
            }
        } else {
            return new byte[0];
        }
    }
}
