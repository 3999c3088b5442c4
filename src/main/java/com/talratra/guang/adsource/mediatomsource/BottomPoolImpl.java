package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 兜底广告池，key 为 {@link #POOL_BOTTOM_PREFIX} + 广告类型。
 */
public class BottomPoolImpl extends AdCachePool implements AdLoaderPool {

    public BottomPoolImpl() {
        super();
    }

    public BottomPoolImpl(String name) {
        super(name);
    }

    private static String key(String equalType) {
        return POOL_BOTTOM_PREFIX + equalType;
    }

    @Override
    public AdLoader obtainLoader(String equalType, @Nullable AdLoader excludeLoader, boolean fullLink) {
        return searchHighPriorityLoader(new AdPoolRequest(key(equalType)).currentLoader(excludeLoader)
                .checkShowInterval(fullLink).peek(true));
    }

    @Override
    public int getLoaderCount(String equalType, boolean fullLink) {
        return countMatchingLoaders(key(equalType), fullLink);
    }

    @Override
    public void addLoader(String equalType, AdLoader adLoader) {
        cacheLoader(key(equalType), adLoader);
    }

    @Override
    public void cacheLoader(String location, AdLoader adLoader) {
        if (adLoader != null) {
            adLoader.markFillPoolCache();
            adLoader.attachPool(this, location);
        }
        addToCache(location, adLoader);
    }

    @Override
    public AdLoader getLoader(String equalType) {
        return searchHighPriorityLoader(new AdPoolRequest(key(equalType)));
    }

    @Override
    public AdLoader peekLoader(String equalType) {
        return searchHighPriorityLoader(new AdPoolRequest(key(equalType)).peek(true));
    }

    @Override
    public void clearPool(String equalType) {
        super.clearPool(key(equalType));
    }

    @Override
    public boolean hasLoader(String equalType, boolean fullLink) {
        return checkLoaderFiltered(key(equalType), fullLink);
    }

    @Override
    public AdLoader[] getLoaders(String equalType, @Nullable AdLoader appendAdLoader, boolean fullLink) {
        return getLoaders(new AdPoolRequest(key(equalType)).currentLoader(appendAdLoader)
                .checkShowInterval(fullLink).peek(true));
    }

    @Override
    public Set<CacheEntry> getCacheSet(String equalType, boolean filter) {
        return getPoolSetFiltered(key(equalType), filter);
    }

    @Override
    public String getCacheInfo(String equalType) {
        return describePool(key(equalType));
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
