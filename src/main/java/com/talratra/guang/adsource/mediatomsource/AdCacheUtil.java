package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存广告的判断
 */
public final class AdCacheUtil {

    private AdCacheUtil() {
    }

    /** 缓存广告是否已失效，与缓存池出池的判断（{@link CacheEntry#isExpired()}）相同 */
    public static boolean isExpired(AdLoader loader) {
        return loader.isExpired();
    }
}
