/*
 * Encrypts bytes with an RSA public key. encryptWithPem strips the PEM armour and line breaks,
 * Base64-decodes the rest to X.509 key bytes, and passes them to encryptRsa.
 */
package com.beltenix.cashier.common;

import android.text.TextUtils;

import com.google.android.gms.common.util.Base64Utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {

    public static byte[] encryptWithPem(byte[] data, String pem) throws Exception {
        if (!TextUtils.isEmpty(pem)) {
            // Only the public-key header, footer and "\n" characters are removed before decoding.
            pem = pem.replace("-----BEGIN PUBLIC KEY-----", "")
                    .replace("-----END PUBLIC KEY-----", "")
                    .replace("\n", "");
        }
        byte[] decoded = Base64Utils.decode(pem);
        return RsaEncryptor.encryptRsa(data, decoded);
    }

    /**
     * pubKey must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic throws. PKCS#1 v1.5
     * padding caps data at the key size in bytes minus 11, for example 245 bytes for a 2048-bit
     * key. Longer input makes doFinal throw.
     */
    public static byte[] encryptRsa(byte[] data, byte[] pubKey) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKey);
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(keySpec);
        Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
