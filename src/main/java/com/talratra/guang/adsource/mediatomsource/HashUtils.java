package com.talratra.guang.adsource.mediatomsource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串哈希（MD5 十六进制）
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static String hash(String value) {
        return digest("MD5", value);
    }

    static String digest(String algorithm, String value) {
        if (value == null) return "";
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
