package com.elravo.sdk.util;

import com.elravo.logger.util.RunLog;

/**
 * 流程跟踪日志：模块 + 类名 + 信息。
 */
public final class TrackUtil {

    private TrackUtil() {
    }

    public static void info(String module, String tag, String msg) {
        RunLog.i(module, "[" + tag + "] " + msg);
    }

    public static void e(String module, String tag, String msg) {
        RunLog.e(module, "[" + tag + "] " + msg);
    }
}
