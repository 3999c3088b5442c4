package com.elravo.sdk.util;

/**
 * 带默认值的数字解析：空串或格式错误时返回默认值。
 */
public final class FloatParser {

    private FloatParser() {
    }

    public static float parseFloat(String s, float defaultValue) {
        if (s == null || s.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDouble(String s, double defaultValue) {
        return StringUtils2.parseDouble(s, defaultValue);
    }

    /** 无法解析时为 -1。 */
    public static double parseDouble(String s) {
        return StringUtils2.parseDouble(s, -1);
    }

    public static int parseInt(String s, int defaultValue) {
        return StringUtils2.parseInt(s, defaultValue);
    }
}
