/*
 * Declares a pool of ad loaders grouped under a string key, with operations to take, count, add,
 * cache, peek, clear and list loaders. The three default methods add no behaviour of their own.
 * They forward to peekLoader, getAllCacheEntries and addLoader, so an implementation only has to
 * supply the abstract methods.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderPool extends AdLoaderPoolBase {

    String POOL_BOTTOM_PREFIX = "AD_POOL_BOTTOM_";

    AdLoader obtainLoader(String equalType, @Nullable AdLoader excludeLoader, boolean fullLink);

    int getLoaderCount(String equalType, boolean fullLink);

    void addLoader(String equalType, AdLoader adLoader);

    void cacheLoader(String location, AdLoader adLoader);

    AdLoader getLoader(String equalType);

    AdLoader peekLoader(String equalType);

    void clearPool(String equalType);

    boolean hasLoader(String equalType, boolean fullLink);

    /**
     * appendAdLoader may be null, as the annotation allows; the other loader arguments carry no
     * such annotation.
     */
    AdLoader[] getLoaders(String equalType, @Nullable AdLoader appendAdLoader, boolean fullLink);

    /** 把临时池中各会话的广告转入本池 key 下，临时池随之清空 */
    void mergeTempPool(String key, TempAdPool tempPool);

    /** 查询（不取出）兜底缓存，同 {@link #peekLoader} */
    default AdLoader getFallbackAd(String equalType) {
        return peekLoader(equalType);
    }

    /** 本池所有 key 下的缓存集合，同 {@link #getAllCacheEntries()}（广告替换流程遍历用） */
    default java.util.Collection<? extends java.util.SortedSet<CacheEntry>> getCacheSets() {
        return getAllCacheEntries();
    }

    /** 把广告放进本池 key 下，同 addLoader */
    default void put(String key, AdLoader adLoader) {
        addLoader(key, adLoader);
    }
}
