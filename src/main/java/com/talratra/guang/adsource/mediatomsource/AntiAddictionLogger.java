package com.talratra.guang.adsource.mediatomsource;

/**
 * 防沉迷日志，仅调试模式输出
 */
public final class AntiAddictionLogger {
    private AntiAddictionLogger() {
    }

    public static void log(String tag, String msg) {
        if (AntiAddictionManager.isDebug()) Logger4.log(tag, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void info(String tag, String msg) {
        log(tag, msg);
    }
}
