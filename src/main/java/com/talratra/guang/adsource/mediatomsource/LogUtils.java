package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告加载日志（logd/logw 等写法），按 Logger4 的调试开关输出。
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static boolean isLogEnabled() {
        return Logger4.isLogEnabled();
    }

    public static void log(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void print(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger4.d(tag, msg);
    }

    public static void logd(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void logWithLevel(String tag, String msg, int level) {
        Logger4.logWithLevel(tag, msg, level);
    }

    public static void logw(String tag, String msg) {
        Logger4.warn(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger4.warn(tag, msg);
    }
}
