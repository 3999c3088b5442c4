package com.talratra.guang.adsource.mediatomsource;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 访问密钥与设备签名的解码（AkSignUtil）：内容为 Base64 的 UTF-8 文本；不合法时抛 IllegalArgumentException
 */
public final class CipherUtil {
    private CipherUtil() {
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
