package com.talratra.guang.adsource.mediatomsource;

/**
 * 字符串取值：原样返回传入的文本（不做解码）
 */
public final class StringDecoder {

    public static String decode(String text) {
        return text;
    }

    public static String fetchValue(String text) {
        return text;
    }

    public String fetch(String text, String defaultValue) {
        return text != null ? text : defaultValue;
    }

    public String fetchRaw(String text, String defaultValue) {
        return text != null ? text : defaultValue;
    }

    public boolean check(String text, String defaultValue) {
        return text != null && !text.isEmpty();
    }
}
