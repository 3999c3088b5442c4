package com.talratra.guang.adsource.mediatomsource;

/**
 * 调试日志，按 Logger4 的调试开关输出。
 */
public final class DebugLogger {

    private static final String TAG = "wan_debug";

    private DebugLogger() {
    }

    public static void log(String msg) {
        Logger4.debug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Logger4.debug(tag, msg);
    }
}
