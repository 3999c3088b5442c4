package com.elravo.sdk.util;

import com.elravo.logger.util.RunLog;

/**
 * 广告流程日志：带会话、广告位、adn 上下文输出到 logcat。
 */
public final class AdLog {

    private AdLog() {
    }

    public static void log(String tag, String sessionId, String slotKey, String adnName, String msg) {
        RunLog.i(tag, "[" + sessionId + "][" + slotKey + "][" + adnName + "] " + msg);
    }

    public static void trace(String tag, String sessionId, String slotKey, String className, String msg, String extra) {
        RunLog.i(tag, "[" + sessionId + "][" + slotKey + "][" + className + "] " + msg + " " + extra);
    }

    public static void print(String tag, String className, String msg) {
        RunLog.i(tag, "[" + className + "] " + msg);
    }

    public static void printLines(String tag, String slotKey, String[] lines) {
        if (lines == null) {
            return;
        }
        for (String line : lines) {
            RunLog.i(tag, "[" + slotKey + "] " + line);
        }
    }
}
