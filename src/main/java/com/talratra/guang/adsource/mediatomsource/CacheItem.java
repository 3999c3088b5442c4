package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存列表中的一项，score 为排序用的价格。
 */
public class CacheItem {

    public final AdLoader adLoader;
    public final double score;

    public CacheItem(AdLoader adLoader) {
        this.adLoader = adLoader;
        this.score = adLoader.getSortEcpm();
    }
}
