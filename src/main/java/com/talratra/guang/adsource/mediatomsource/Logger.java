package com.talratra.guang.adsource.mediatomsource;

/**
 * 小组件/通知等模块的日志，按 Logger4 的调试开关输出。
 */
public final class Logger {

    private static final String TAG = "wan_widget";

    private Logger() {
    }

    public static void log(String tag, String msg) {
        Logger4.log(tag, msg);
    }

    public static void e(String msg) {
        Logger4.e(TAG, msg);
    }
}
