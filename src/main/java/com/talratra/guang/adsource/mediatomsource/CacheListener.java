package com.talratra.guang.adsource.mediatomsource;

/**
 * 按广告类型注册的缓存监听
 */
public interface CacheListener extends CacheObserver {
}
