package com.talratra.guang.adsource.mediatomsource;

import android.util.Log;

/**
 * SDK 日志工具：调试开关打开时输出到 android.util.Log（错误日志总是输出）。
 * 三参数的 level 为调用方给出的级别：1 调试，2 信息，3 警告，4 及以上错误。
 */
public final class Logger4 {

    private static final String DEFAULT_TAG = "ygsdk";

    private static volatile boolean debug;

    private Logger4() {
    }

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isLogEnabled() {
        return debug;
    }

    public static boolean isLoggable() {
        return debug;
    }

    public static boolean isDebuggable() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static void log(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void log(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void logLevel(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void logWithLevel(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void logExtra(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void verbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void trace(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void trace(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void record(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logLoad(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logCallback(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void notice(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void notice(String tag, String msg, int level) {
        print(priorityOf(level), tag, msg);
    }

    public static void logNotice(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void warn(String tag, String msg, int level) {
        print(Math.max(Log.WARN, priorityOf(level)), tag, msg);
    }

    public static void logWarn(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String msg, int level) {
        print(Math.max(Log.ERROR, priorityOf(level)), tag, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void error(String tag, Throwable tr) {
        print(Log.ERROR, tag, Log.getStackTraceString(tr));
    }

    public static void logError(String tag, Throwable tr) {
        print(Log.ERROR, tag, Log.getStackTraceString(tr));
    }

    private static int priorityOf(int level) {
        if (level <= 1) {
            return Log.DEBUG;
        } else if (level == 2) {
            return Log.INFO;
        } else if (level == 3) {
            return Log.WARN;
        }
        return Log.ERROR;
    }

    private static void print(int priority, String tag, String msg) {
        if (!debug && priority < Log.ERROR) {
            return;
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg == null ? "null" : msg);
    }
}
