package com.elravo.sdk.business.cache;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * 按代码位（pid）存放待用广告的缓存。
 */
public interface Cache2 {

    /** 存入，返回因超量被挤出的广告。 */
    List<CachedAd> cacheAds(List<CachedAd> ads);

    void cacheAd(CachedAd ad);

    /** 移除失效广告并返回它们；tag 标明调用场景，用于统计。 */
    List<CachedAd> removeExpiredAds(int tag);

    @NonNull
    List popAd(String pid);

    @Nullable
    CachedAd peekAd(String pid);

    List<CachedAd> getCachedAds(String pid);

    boolean hasValidAds(String pid);

    @NonNull
    List pollAds(String pid, int count);

    int getNeedIncreaseNum(String pid, int max);

    boolean isEnough(String pid, int max);

    List<CachedAd> storeAds(String pid, List<CachedAd> storeAds, int cacheSize);

    @Nullable
    List getValidAds(@IntRange(from = 1) int maxCount, @Nullable List<String> blackAdNetworkIds);

    /** 取出该代码位至多 count 条广告（联盟广告对象），取出的不再留在缓存中。 */
    @NonNull
    List getCachedAds(String pid, int count);

    /** 需求位这次要补拉的条数：缓存上限与现存条数之差，至少 1。 */
    int getSendType(String pid, int demandType);

    /** 按代码位存入需求位拉到的广告。 */
    void putCacheShells(@Nullable List<CacheShell> cacheShells);
}
