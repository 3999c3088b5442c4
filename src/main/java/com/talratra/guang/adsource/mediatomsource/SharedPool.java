package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 共享广告池：同一广告类型的各物理位共用；配置了不使用共享池的物理位只取自己（物理位或虚拟位匹配）的缓存。
 */
public interface SharedPool extends AdLoaderPoolBase {

    String POOL_SHARE_PREFIX = "AD_CODE_SHARE_POOL_";

    AdLoader getSharedCacheAd(String positionType, String sceneId, String vaPosId,
                              @Nullable AdLoader currentLoader, boolean checkShowInterval, boolean peek);

    AdLoader[] getSharedCacheAds(String positionType, String sceneId, String vaPosId,
                                 @Nullable AdLoader currentLoader, boolean checkShowInterval);

    /**
     * 查询（peek 为 true）或取出匹配物理位 / 虚拟位的最优缓存，不校验展示间隔。
     */
    AdLoader findCache(String positionType, String sceneId, String vaPosId, boolean peek);

    void addLoader(String positionType, AdLoader adLoader);

    /** 同 {@link #findCache} */
    default AdLoader findSharedAd(String positionType, String sceneId, String vaPosId, boolean peek) {
        return findCache(positionType, sceneId, vaPosId, peek);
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
