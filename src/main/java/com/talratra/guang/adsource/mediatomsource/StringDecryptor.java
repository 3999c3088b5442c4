package com.talratra.guang.adsource.mediatomsource;

/**
 * 字符串加解密器：公钥一方只加密，私钥一方只解密，未提供的方向抛 UnsupportedOperationException。
 */
public interface StringDecryptor {

    default String encrypt(String plainText) {
        throw new UnsupportedOperationException("encrypt");
    }

    default String decryptString(String encStr) {
        throw new UnsupportedOperationException("decryptString");
    }
}
