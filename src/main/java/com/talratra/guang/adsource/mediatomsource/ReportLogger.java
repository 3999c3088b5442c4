package com.talratra.guang.adsource.mediatomsource;

/**
 * 游戏进程日志（双进程游戏页、前台服务），按 Logger4 的调试开关输出。
 */
public final class ReportLogger {

    private static final String TAG = "wan_game_process";

    private ReportLogger() {
    }

    public static void report(String msg) {
        Logger4.info(TAG, msg);
    }

    public static void info(String msg) {
        Logger4.info(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void debug(String msg) {
        Logger4.debug(TAG, msg);
    }

    public static void warn(String msg) {
        Logger4.warn(TAG, msg);
    }

    public static void logEvent(String tag, String msg) {
        Logger4.logEvent(tag, msg);
    }

    public static void logError(String msg) {
        Logger4.error(TAG, msg);
    }
}
