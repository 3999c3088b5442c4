package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 普通广告池，key 为广告位（有虚拟位时为虚拟位）。
 */
public class NormalPoolImpl extends AdCachePool implements NormalPool {

    public NormalPoolImpl() {
        super();
    }

    /**
     * 临时池：带名字区分日志，noLimit 为 true 时不做缓存数量限制。
     */
    public NormalPoolImpl(String name, boolean noLimit) {
        super(name);
        this.bidLimitDisabled = noLimit;
    }

    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader adLoader, boolean flag) {
        return getLoaders(new AdPoolRequest(key).currentLoader(adLoader).checkShowInterval(flag).peek(true));
    }

    @Override
    public AdLoader findLoader(String key, boolean flag) {
        return searchHighPriorityLoader(new AdPoolRequest(key).peek(flag));
    }

    @Override
    public AdLoader obtainLoader(String key, @Nullable AdLoader adLoader, boolean flag, boolean omitCacheCheck) {
        return searchHighPriorityLoader(new AdPoolRequest(key).currentLoader(adLoader)
                .checkShowInterval(flag).peek(omitCacheCheck));
    }

    @Override
    public void addLoader(String key, AdLoader adLoader) {
        if (adLoader != null) {
            adLoader.attachPool(this, key);
        }
        addToCache(key, adLoader);
    }

    @Override
    public AdLoader getLoader(String key) {
        return searchHighPriorityLoader(new AdPoolRequest(key));
    }

    @Override
    public void putLoader(String key, AdLoader adLoader) {
        addLoader(key, adLoader);
    }

    @Override
    public boolean hasLoader(String key) {
        return hasAnyLoader(key);
    }

    @Override
    public void removeLoaders(String key) {
        clearPool(key);
    }

    @Override
    public Set<CacheEntry> getCacheSet(String key, boolean filter) {
        return getPoolSetFiltered(key, filter);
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
