package com.fl.saas.base.cache;

import androidx.annotation.Nullable;

import com.fl.saas.base.base.AdapterAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 已加载待用的 adapter 缓存：按广告类型 + 广告位的广告位缓存，和按广告类型共享的缓存。
 * 先进先出；一条在存入时的有效期与取出时给的有效期内都未过，才会被取出，过期的在取时丢弃。
 */
public class AdCacheManager {

    public enum CacheType {
        PLACE_CACHE, SHARE_CACHE
    }

    private static final AdCacheManager INSTANCE = new AdCacheManager();

    private static class Entry {
        final AdapterAPI adapter;
        final long cachedAt;
        final long expiredTime;

        Entry(AdapterAPI adapter, long expiredTime) {
            this.adapter = adapter;
            this.cachedAt = System.currentTimeMillis();
            this.expiredTime = expiredTime;
        }

        boolean isValid(long maxAge) {
            long age = System.currentTimeMillis() - cachedAt;
            return age <= expiredTime && age <= maxAge;
        }
    }

    private final Map<String, List<Entry>> placeCache = new HashMap<>();
    private final Map<Integer, List<Entry>> shareCache = new HashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    private static String placeKey(int adType, String place) {
        return adType + "_" + place;
    }

    private static void add(List<Entry> queue, long expiredTime, List<AdapterAPI> adapters) {
        for (AdapterAPI adapter : adapters) {
            if (adapter != null) {
                queue.add(new Entry(adapter, expiredTime));
            }
        }
    }

    @Nullable
    private static AdapterAPI take(@Nullable List<Entry> queue, long expiredTime) {
        if (queue == null) {
            return null;
        }
        Iterator<Entry> it = queue.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            it.remove();
            if (entry.isValid(expiredTime)) {
                return entry.adapter;
            }
        }
        return null;
    }

    public synchronized void addPlaceCacheAd(int adType, String place, long expiredTime, List<AdapterAPI> adapters) {
        String key = placeKey(adType, place);
        List<Entry> queue = placeCache.get(key);
        if (queue == null) {
            queue = new ArrayList<>();
            placeCache.put(key, queue);
        }
        add(queue, expiredTime, adapters);
    }

    public synchronized void addCacheAd(int adType, String place, long expiredTime, List<AdapterAPI> adapters) {
        List<Entry> queue = shareCache.get(adType);
        if (queue == null) {
            queue = new ArrayList<>();
            shareCache.put(adType, queue);
        }
        add(queue, expiredTime, adapters);
    }

    @Nullable
    public synchronized AdapterAPI getPlaceCacheAd(int adType, String place, long expiredTime) {
        return take(placeCache.get(placeKey(adType, place)), expiredTime);
    }

    @Nullable
    public synchronized AdapterAPI getCacheAd(int adType, long expiredTime) {
        return take(shareCache.get(adType), expiredTime);
    }
}
