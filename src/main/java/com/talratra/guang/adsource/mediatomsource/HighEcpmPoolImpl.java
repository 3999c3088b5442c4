package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 高价值广告池，key 为 {@link #POOL_HIGH_ECPM_PREFIX} + 广告类型。
 */
public class HighEcpmPoolImpl extends AdCachePool implements HighEcpmPool {

    public HighEcpmPoolImpl() {
        super();
    }

    public HighEcpmPoolImpl(String name) {
        super(name);
    }

    private static String key(String positionType) {
        return POOL_HIGH_ECPM_PREFIX + positionType;
    }

    @Override
    public AdLoader getHighEcpmCacheAd(String positionType, @Nullable AdLoader currentLoader, boolean checkShowInterval, boolean peek) {
        return searchHighPriorityLoader(new AdPoolRequest(key(positionType)).currentLoader(currentLoader)
                .checkShowInterval(checkShowInterval).peek(peek));
    }

    @Override
    public AdLoader[] getHighEcpmCacheAds(String positionType, @Nullable AdLoader currentLoader, boolean checkShowInterval) {
        return getLoaders(new AdPoolRequest(key(positionType)).currentLoader(currentLoader)
                .checkShowInterval(checkShowInterval).peek(true));
    }

    @Override
    public void addLoader(String positionType, AdLoader adLoader) {
        if (adLoader != null) {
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

    @Override
    public void mergeTempPool(String key, TempAdPool tempPool) {
        if (tempPool == null) {
            return;
        }
        for (AdLoader[] loaders : tempPool.drain().values()) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    addLoader(key, loader);
                }
            }
        }
    }
}
