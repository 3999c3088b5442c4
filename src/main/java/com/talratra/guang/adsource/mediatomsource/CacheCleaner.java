package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 把未展示的广告放回它所属的缓存池（由 CacheCleanerFactory 按广告的缓存类型选出）。
 */
public interface CacheCleaner {
    void clean(StatisticsInfo info, AdLoader cache);
}
