package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 加载过程中的临时广告池：按会话暂存瀑布流（type 0）与 Bidding（type 1）的最高价广告，
 * 加载结束后由 AdCachePool 合并进正式缓存池。
 */
public class TempAdPool {

    public static final int TYPE_WATERFALL = 0;
    public static final int TYPE_BIDDING = 1;

    private final String key;
    private final Map<String, AdLoader[]> sessions = new ConcurrentHashMap<>();

    public TempAdPool(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * 暂存广告；同会话同类型只保留 ecpm 最高的一个。
     */
    public void put(String sessionId, AdLoader loader) {
        if (sessionId == null || loader == null) {
            return;
        }
        AdLoader[] slots;
        synchronized (sessions) {
            slots = sessions.get(sessionId);
            if (slots == null) {
                slots = new AdLoader[2];
                sessions.put(sessionId, slots);
            }
        }
        int type = loader.isBidding() ? TYPE_BIDDING : TYPE_WATERFALL;
        synchronized (slots) {
            if (slots[type] == null || loader.getEcpm() > slots[type].getEcpm()) {
                slots[type] = loader;
            }
        }
    }

    /**
     * 取某会话某类型的暂存广告；key 与本池不一致时返回 null。
     */
    public AdLoader get(String key, String sessionId, int type) {
        if (key == null || !key.equals(this.key) || sessionId == null || type < 0 || type > 1) {
            return null;
        }
        AdLoader[] slots = sessions.get(sessionId);
        return slots == null ? null : slots[type];
    }

    /**
     * 取出并清空全部暂存广告（合并进正式缓存池时使用）。
     */
    public Map<String, AdLoader[]> drain() {
        Map<String, AdLoader[]> copy = new ConcurrentHashMap<>(sessions);
        sessions.clear();
        return copy;
    }

    /**
     * 暂存广告的快照：每个会话一组、按排序价格从高到低，供广告替换流程按缓存池的方式遍历；
     * 往快照里加减不影响本池。
     */
    public java.util.Collection<? extends java.util.SortedSet<CacheEntry>> getCacheSets() {
        java.util.List<java.util.SortedSet<CacheEntry>> sets = new java.util.ArrayList<>();
        for (AdLoader[] slots : sessions.values()) {
            java.util.SortedSet<CacheEntry> set = new java.util.TreeSet<>();
            synchronized (slots) {
                for (AdLoader loader : slots) {
                    if (loader != null) {
                        set.add(CacheEntry.of(loader));
                    }
                }
            }
            sets.add(set);
        }
        return sets;
    }
}
