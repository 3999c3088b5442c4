/*
 * Declares a pool of AdLoader instances grouped under string keys, extending AdLoaderPoolBase with
 * lookup, obtain, add and remove operations and a merge from a TempAdPool. Its default methods
 * only forward to other members.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface NormalPool extends AdLoaderPoolBase {

    AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader,boolean flag);

    AdLoader findLoader(String key, boolean flag);

    AdLoader obtainLoader(String key, @Nullable AdLoader adLoader,boolean flag, boolean omitCacheCheck);

    void addLoader(String key,AdLoader adLoader);

    AdLoader getLoader(String key);

    void putLoader(String key,AdLoader adLoader);

    boolean hasLoader(String key);

    void removeLoaders(String key);

    /** 把临时池中各会话的广告转入本池 key 下，临时池随之清空 */
    void mergeTempPool(String key, TempAdPool tempPool);

    /** 查询（不取出）key 下的最优缓存，同 findLoader(key, true) */
    default AdLoader getCachedAd(String key) {
        return findLoader(key, true);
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
