package com.elravo.sdk.util;

/**
 * 字符串工具（旧名），与 StringUtils2 同义。
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return StringUtils2.isEmpty(s);
    }

    public static boolean isNotEmpty(CharSequence s) {
        return StringUtils2.isNotEmpty(s);
    }

    public static int parseInt(String s, int defaultValue) {
        return StringUtils2.parseInt(s, defaultValue);
    }
}
