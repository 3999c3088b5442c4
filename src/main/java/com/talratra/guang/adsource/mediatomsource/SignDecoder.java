package com.talratra.guang.adsource.mediatomsource;

/**
 * 服务端下发的支付宝授权参数（sign）的解码：与 {@link CipherUtil#decode} 相同（Base64 的 UTF-8 文本）
 */
public final class SignDecoder {
    private SignDecoder() {
    }

    public static String decode(String sign) {
        return CipherUtil.decode(sign);
    }
}
