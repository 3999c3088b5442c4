package com.talratra.guang.adsource.mediatomsource;

/**
 * 字符串取值：原样返回传入的文本（不做解码）
 */
public final class EncodedStrings {
    public static String fetchValue(String text) {
        return text;
    }
}
