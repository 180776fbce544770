/*
 * Turns strings into Base64 AES ciphertext and back under a fixed key built into the app. Both
 * methods create a new Cipher on each call and return an empty string on any failure instead of
 * throwing.
 */
package com.bririvan.woodcalculator.util.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the account and password fields the app sends to its backend (AES/ECB/PKCS5Padding,
 * Base64 without line breaks). The backend decrypts with the same key.
 */
public class AES {
    /**
     * The key's UTF-8 bytes are used directly as the AES key, so their length sets the key size.
     */
    private static final String KEY = "fcApp#WoodCalc16";
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // ECB mode takes no IV, so the key alone configures the cipher.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // The plaintext is UTF-8 encoded first, and decrypt decodes with UTF-8 to give back
            // the same text.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any exception, including one from a null text, gives an empty string.
            return "";
        }
    }

    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Reverses encrypt step by step: Base64 decode, AES decrypt, then UTF-8 decode.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failures also yield an empty string, the same result that decrypting an encrypted
            // empty text gives.
            return "";
        }
    }
}
