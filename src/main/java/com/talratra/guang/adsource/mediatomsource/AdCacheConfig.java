package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告缓存失效时间配置
 */
public class AdCacheConfig {
    private static final AdCacheConfig INSTANCE = new AdCacheConfig();
    private volatile int maxCacheMinutes = -1;

    public static AdCacheConfig getInstance() {
        return INSTANCE;
    }

    private AdCacheConfig() {
    }

    public void setMaxCacheMinutes(int minutes) {
        this.maxCacheMinutes = minutes;
    }

    /** 未设置时为 -1 */
    public int getMaxCacheMinutes() {
        return maxCacheMinutes;
    }
}
