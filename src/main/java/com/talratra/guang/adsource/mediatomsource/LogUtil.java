package com.talratra.guang.adsource.mediatomsource;

/**
 * 展示次数统计日志，按 Logger4 的调试开关输出。
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String msg) {
        Logger4.log(tag, msg);
    }
}
