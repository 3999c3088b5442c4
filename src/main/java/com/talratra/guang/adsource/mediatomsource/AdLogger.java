package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告源回调/配置日志（logi/loge/logd 等写法），按 Logger4 的调试开关输出。
 */
public final class AdLogger {

    private static final AdLogger INSTANCE = new AdLogger();

    private AdLogger() {
    }

    public static AdLogger getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return Logger4.isDebug();
    }

    /** 频控等模块通过实例输出调试日志 */
    public void d(String tag, String msg) {
        Logger4.d(tag, msg);
    }

    public static void log(String tag, String msg, int level) {
        Logger4.log(tag, msg, level);
    }

    public static void logd(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger4.debug(tag, msg);
    }

    public static void debugLevel(String tag, String msg, int level) {
        Logger4.debug(tag, msg, level);
    }

    public static void logi(String tag, String msg) {
        Logger4.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger4.info(tag, msg);
    }

    public static void infoLevel(String tag, String msg, int level) {
        Logger4.log(tag, msg, level);
    }

    public static void warn(String tag, String msg) {
        Logger4.warn(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Logger4.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger4.error(tag, msg);
    }
}
