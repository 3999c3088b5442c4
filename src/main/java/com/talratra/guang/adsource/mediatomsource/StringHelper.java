/*
 * Static facade over one shared StringDecoder. Three methods call its instance methods with an
 * empty second argument, and two call its static decode.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 字符串处理工具
 */
public final class StringHelper {
    private static final StringDecoder  decoder = new StringDecoder();

    /**
     * 获取字符串对应的值
     */
    public static String fetchValue(String hexStr) {
        return decoder.fetch(hexStr,"");
    }

    /**
     * 获取字符串对应的原始值
     */
    public static String fetchValueRaw(String hexStr) {
        return decoder.fetchRaw(hexStr,"");
    }

    /**
     * 判断字符串值是否有效
     */
    public static boolean checkValue(String hexStr) {
        return decoder.check(hexStr,"");
    }

    /**
     * decode and convert are identical; both call StringDecoder.decode.
     */
    public static String decode(String hexStr) {
        return StringDecoder.decode(hexStr);
    }

    public static String convert(String hexStr) {
        return StringDecoder.decode(hexStr);
    }


}
