package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告缓存变化监听
 */
public interface CacheObserver {
    void onCacheChanged(int type, int count);
}
