/*
 * Implements StringDecryptor by passing the encrypted string and a private key held in this class
 * to ConvertR.decryptByPrivate.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.convert.ConvertR;

/**
 * 使用内置私钥解密字符串。
 */
public class PrivateKeyDecryptor implements StringDecryptor {

    @Override
    public String decryptString(String encStr) {

        String privateKey = "YOUR_RSA_PRIVATE_KEY";

        return ConvertR.decryptByPrivate(encStr, privateKey);
    }
}
