package com.talratra.guang.adsource.mediatomsource;

/**
 * 游戏业务日志：单参数调用使用固定 tag，按 Logger4 的调试开关输出。
 */
public final class Logger3 {

    private static final String TAG = "wan_game";

    private Logger3() {
    }

    public static void log(String msg) {
        Logger4.log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void record(String tag, String msg) {
        Logger4.record(tag, msg);
    }

    public static void debug(String msg) {
        Logger4.debug(TAG, msg);
    }

    public static void info(String msg) {
        Logger4.info(TAG, msg);
    }

    public static void e(String msg) {
        Logger4.e(TAG, msg);
    }
}
