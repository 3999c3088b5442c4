package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.base.log.LogConfigE;

import java.util.EnumSet;
import java.util.Set;

/**
 * 已开启的日志分类
 */
public class LogConfigManager {
    private static final LogConfigManager INSTANCE = new LogConfigManager();
    private final Set<LogConfigE> enabled = EnumSet.noneOf(LogConfigE.class);

    public static LogConfigManager getInstance() {
        return INSTANCE;
    }

    private LogConfigManager() {
    }

    public synchronized void apply(LogConfigE[] configs) {
        enabled.clear();
        if (configs == null) return;
        for (LogConfigE config : configs) {
            if (config != null) enabled.add(config);
        }
    }

    public synchronized boolean isEnabled(LogConfigE config) {
        return enabled.contains(config);
    }
}
