package com.talratra.guang.adsource.mediatomsource;

/**
 * 日志标签的输出级别配置，登记在 {@link LogTags}。
 */
public final class LogConfig {

    private LogConfig() {
    }

    public static void setTagLevel(String tag, int level) {
        LogTags.register(tag, level);
    }
}
