package com.talratra.guang.adsource.mediatomsource;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 各类广告缓存池的公共接口。
 */
public interface AdLoaderPoolBase {

    /**
     * 池子中的缓存集合（池子本身，不是副本）；filter 为 true 时先清理失效缓存。池子不存在时返回 null。
     */
    Set<CacheEntry> getCacheSet(String key, boolean filter);

    /** 池子 key 下的缓存描述（各代码位），上报缓存事件时带上 */
    String getCacheInfo(String key);

    /** 本池所有 key 下的缓存集合（池子本身，不是副本） */
    Collection<? extends SortedSet<CacheEntry>> getAllCacheEntries();
}
