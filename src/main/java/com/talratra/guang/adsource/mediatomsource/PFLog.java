package com.talratra.guang.adsource.mediatomsource;

/**
 * SDK 日志级别
 */
public final class PFLog {
    private static volatile int level;

    private PFLog() {
    }

    public static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static int getLevel() {
        return level;
    }
}
