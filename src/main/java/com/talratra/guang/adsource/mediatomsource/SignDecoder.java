package com.talratra.guang.adsource.mediatomsource;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 服务端下发的支付宝授权参数（sign）的解码：Base64 的 UTF-8 文本
 */
public final class SignDecoder {
    private SignDecoder() {
    }

    public static String decode(String sign) {
        return new String(Base64.decode(sign, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
