package com.talratra.guang.adsource.mediatomsource;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告缓存
 */
public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, Object> cache = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    private AdCacheManager() {
    }

    public synchronized void clear() {
        cache.clear();
    }
}
