/*
 * Passes the plain text, together with a fixed embedded public key string, to
 * ConvertR.encryptByPublic and returns that method's result unchanged.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.convert.ConvertR;

/**
 * RSA公钥加密
 */

public class RsaPublicKeyEncryptor implements StringDecryptor {
    @Override
    public String encrypt(String plainText) {
        // The key is a string literal, so every call uses the same key.
        return ConvertR.encryptByPublic(plainText, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkCMZC8bvqvkhNkDVWiQwyuPerZ16GnuiZ3KE0doWGZhG16qA6BueGpYqNzzekzJjAcAhAjuUmcBKxHiFTB6Y3jJHTCzmibQHd/e9lNrWgfM5GaGzN3KaQHZirsCy9zmj0Aw0QTKNJ9Q9Zq63XsJoFFQ0icb8Nqf4oFIIgAjBck79gKW/WDYIMzTyYDPutmLARf4pSHOCUXunOVRieLn9LR4lAUFNJAaPFHzPLETXeLF2S2HyQTHKutvYvRX7BTjdOum2GI2fWROm/npMVZl/xxjk7aR/nYYEVF+cRM2PAnyBvcgHFRrTG6s+ho0s0ebcSCBPTo7RqlBrzS0xVbTksQIDAQAB");
    }
}
