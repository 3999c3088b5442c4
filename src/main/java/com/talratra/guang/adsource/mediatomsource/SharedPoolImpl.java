package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 共享广告池，key 为 {@link #POOL_SHARE_PREFIX} + 广告类型。
 */
public class SharedPoolImpl extends AdCachePool implements SharedPool {

    private static String key(String positionType) {
        return POOL_SHARE_PREFIX + positionType;
    }

    @Override
    public AdLoader getSharedCacheAd(String positionType, String sceneId, String vaPosId,
                                     @Nullable AdLoader currentLoader, boolean checkShowInterval, boolean peek) {
        return searchHighPriorityLoader(new AdPoolRequest(key(positionType)).match(sceneId, vaPosId)
                .currentLoader(currentLoader).checkShowInterval(checkShowInterval).peek(peek));
    }

    @Override
    public AdLoader[] getSharedCacheAds(String positionType, String sceneId, String vaPosId,
                                        @Nullable AdLoader currentLoader, boolean checkShowInterval) {
        return getLoaders(new AdPoolRequest(key(positionType)).match(sceneId, vaPosId)
                .currentLoader(currentLoader).checkShowInterval(checkShowInterval).peek(true));
    }

    @Override
    public AdLoader findCache(String positionType, String sceneId, String vaPosId, boolean peek) {
        return searchHighPriorityLoader(new AdPoolRequest(key(positionType)).match(sceneId, vaPosId).peek(peek));
    }

    @Override
    public void addLoader(String positionType, AdLoader adLoader) {
        if (adLoader != null) {
            adLoader.markSharedCache();
            adLoader.attachPool(this, key(positionType));
        }
        addToCache(key(positionType), adLoader);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String positionType, boolean filter) {
        return getPoolSetFiltered(key(positionType), filter);
    }

    @Override
    public String getCacheInfo(String positionType) {
        return describePool(key(positionType));
    }
}
