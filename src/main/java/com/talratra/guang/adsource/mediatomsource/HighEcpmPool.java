package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 高价值广告池，按广告类型分组（key 为广告类型）。
 */
public interface HighEcpmPool extends AdLoaderPoolBase {

    String POOL_HIGH_ECPM_PREFIX = "AD_POOL_HIGH_ECPM_";

    /**
     * 取池中最优的广告；checkShowInterval 为 true 时跳过未达展示间隔的广告，peek 为 true 时不标记取用。
     */
    AdLoader getHighEcpmCacheAd(String positionType, @Nullable AdLoader currentLoader, boolean checkShowInterval, boolean peek);

    /**
     * 只查询最优的两个广告，长度为 2，未找到的位置为 null。
     */
    AdLoader[] getHighEcpmCacheAds(String positionType, @Nullable AdLoader currentLoader, boolean checkShowInterval);

    void addLoader(String positionType, AdLoader adLoader);

    /** 把临时池中各会话的广告转入本池 key 下，临时池随之清空 */
    void mergeTempPool(String key, TempAdPool tempPool);

    /** 取池中最优的广告，不校验展示间隔；peek 为 true 时不标记取用 */
    default AdLoader findCachedAd(String positionType, boolean peek) {
        return getHighEcpmCacheAd(positionType, null, false, peek);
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
