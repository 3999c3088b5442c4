package com.talratra.guang.adsource.mediatomsource;

/**
 * 应用层日志，按 Logger4 的调试开关输出。
 */
public final class AppLogger {

    private static final String TAG = "wan_app";

    private AppLogger() {
    }

    public static void log(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void record(String tag, String msg) {
        Logger4.record(tag, msg);
    }

    public static void e(String msg) {
        Logger4.e(TAG, msg);
    }
}
