package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告位加载流程日志（AdWorker 等），按 Logger4 的调试开关输出。
 */
public final class AdLog {

    private AdLog() {
    }

    public static void debug(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void debugAtLevel(String tag, String msg, int level) {
        Logger4.debug(tag, msg, level);
    }

    public static void info(String tag, String msg) {
        Logger4.info(tag, msg);
    }

    public static void infoAtLevel(String tag, String msg, int level) {
        Logger4.log(tag, msg, level);
    }

    public static void notice(String tag, String msg) {
        Logger4.notice(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger4.warn(tag, msg);
    }

    /** 需要特别提示的情况（如广告位被服务端关闭），按警告级别输出 */
    public static void alert(String tag, String msg) {
        Logger4.warn(tag, msg);
    }
}
