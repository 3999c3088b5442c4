/*
 * Keeps one Cache2 per slot key in a static concurrent map that lives for the process, creating an
 * AdCache the first time a key is requested. The two lookups differ only in their key: one is
 * passed in, the other is built from the request by SlotKeyHelper.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.engine.AdRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理具有缓存能力的 Cache
 */
public class CacheRegistry {

    /**
     * Cache 映射表.
     * key: 代码位/槽位 唯一标识, value: cache
     */
    @NonNull
    private static final Map<String, Cache2> cacheMap = new ConcurrentHashMap<>();

    @NonNull
    public static Cache2 getOrCreateCache(@NonNull String slotKey) {
        Cache2 cache = cacheMap.get(slotKey);
        if (cache == null) {
            cache = new AdCache();

            cacheMap.put(slotKey, cache);
        }
        return cache;
    }

    @NonNull
    public static Cache2 getOrCreateCacheForRequest(AdRequest request) {
        String slosKey = SlotKeyHelper.buildSlotKey(request);
        Cache2 cache = cacheMap.get(slosKey);
        if (cache == null) {
            cache = new AdCache();
            cacheMap.put(slosKey, cache);
        }
        return cache;
    }
}
