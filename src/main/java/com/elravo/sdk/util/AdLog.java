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
}
