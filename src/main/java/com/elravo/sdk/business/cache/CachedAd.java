package com.elravo.sdk.business.cache;

/**
 * 可放进 Cache2 的一条广告。
 */
public interface CachedAd {

    /** 缓存取出时交给调用方的广告对象 */
    Object getAd();

    String getAdId();

    int getAdnId();

    String getPid();

    String getSlotKey();

    String getAppKey();

    double getPrice();

    int getPriority();

    /** 来源（请求 / 复用 / 保底等） */
    int getCacheFrom();

    long getReceiveTime();

    /** 可缓存时长（毫秒） */
    long getCacheDuration();

    /** 该代码位的缓存上限 */
    int getMaxCacheNum();

    boolean isExpired();

    boolean isAvailable();

    boolean isUsed();

    void markCached();
}
