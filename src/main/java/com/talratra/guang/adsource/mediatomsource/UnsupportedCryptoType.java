package com.talratra.guang.adsource.mediatomsource;

/**
 * Crypto type reported for content whose DRM is not supported: no decryption is possible.
 */
public final class UnsupportedCryptoType implements Marker2 {
}
