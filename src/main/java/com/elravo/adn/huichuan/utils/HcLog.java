package com.elravo.adn.huichuan.utils;

import com.elravo.logger.util.RunLog;

/**
 * 汇川模块日志。
 */
public final class HcLog {

    private HcLog() {
    }

    public static void debug(String tag, String msg) {
        RunLog.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        RunLog.w(tag, msg);
    }
}
