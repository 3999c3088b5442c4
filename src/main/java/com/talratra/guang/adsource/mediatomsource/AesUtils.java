/*
 * Converts strings to and from Base64 ciphertext using AES in ECB mode with PKCS5 padding and a
 * 16-character key taken as raw bytes. Both methods return an empty string instead of throwing
 * when the key is null, is not 16 characters long, or any cipher step fails.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String decryptAes(String encoder, String key) {
        String result = "";
        if (key == null) {
            System.out.print("");
            return result;
        }

        // Only the character count is checked here. The byte length is whatever getBytes produces
        // for those characters.
        if (key.length() != 16) {
            System.out.print("");
            return result;
        }

        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec keySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            cipher.init(Cipher.DECRYPT_MODE, keySpec);//使用加密的Key并设置为解密模式
            // The input is Base64-decoded before decryption. Malformed Base64 or a wrong key makes
            // decode or doFinal throw, and the empty catch leaves result as the empty string.
            byte[] original = cipher.doFinal(Base64.decode(encoder, Base64.DEFAULT));//执行解密操作
            result = new String(original, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
        }
        return result;
    }

    public static String encryptAes(String key, String data) {
        String result = "";
        if (key == null) {
            System.out.print("");
            return result;
        }

        if (key.length() != 16) {
            System.out.print("");
            return result;
        }

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");//"算法/模式/补码方式"
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);//使用Key初始化为加密模式
            byte[] encrypted = cipher.doFinal(data.getBytes());
            // NO_WRAP keeps the output on one line, and decryptAes reads it back with DEFAULT
            // decoding.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return result;
    }
}
