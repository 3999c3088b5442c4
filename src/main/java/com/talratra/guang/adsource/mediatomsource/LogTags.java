package com.talratra.guang.adsource.mediatomsource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 各日志标签的输出级别登记。
 */
public final class LogTags {

    private static final Map<String, Integer> levels = new ConcurrentHashMap<>();

    private LogTags() {
    }

    public static void register(String tag, int level) {
        levels.put(tag, level);
    }
}
