package com.lornenor.supertipsbet.api;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The tips server sends coupon names and dates as Base64 of AES/CBC/PKCS5Padding with this key
 * and IV.
 */
public class Security {
    private static final byte[] KEY = "SuperTipsBetKey1".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "SuperTipsBetIv01".getBytes(StandardCharsets.UTF_8);

    public static String Decrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
