package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告源管理：自定义广告源注册、日志开关
 */
public class AdSourceManager {
    private static final AdSourceManager INSTANCE = new AdSourceManager();

    private final Map<String, AdSource> adConfigs = new LinkedHashMap<>();
    private YGSdkParams config;
    private boolean logEnabled;

    public static AdSourceManager getInstance() {
        return INSTANCE;
    }

    public static AdSourceManager with(YGSdkParams params) {
        INSTANCE.config = params;
        return INSTANCE;
    }

    private AdSourceManager() {
    }

    public synchronized void registerAdSource(String sourceId, AdSourceAdapter adapter) {
        if (sourceId == null || adapter == null) return;
        AdSource adConfig = adapter.createAdConfig();
        if (adConfig != null) adConfigs.put(sourceId, adConfig);
    }

    public synchronized List<AdSource> getAdConfigs() {
        return new ArrayList<>(adConfigs.values());
    }

    public void setLogEnabled(boolean enable) {
        this.logEnabled = enable;
        Logger4.setDebug(enable);
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
