package com.talratra.guang.adsource.mediatomsource;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 参数加密：以 key 的前 16 字节作 AES 密钥、按给定 transformation 加密，Base64 输出；加密失败时返回 fallback。
 */
public final class ParamEncoder {

    private static final ParamEncoder INSTANCE = new ParamEncoder();

    private ParamEncoder() {
    }

    public static ParamEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(String key, String transformation, String data, String fallback) {
        try {
            byte[] raw = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "AES"));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return fallback;
        }
    }
}
