package com.talratra.guang.adsource.mediatomsource;

/**
 * 设备 ID 签名（SHA-256 十六进制）
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(String data) {
        return HashUtils.digest("SHA-256", data);
    }
}
