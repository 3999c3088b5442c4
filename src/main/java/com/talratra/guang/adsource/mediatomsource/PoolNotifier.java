package com.talratra.guang.adsource.mediatomsource;

/**
 * 缓存池中流星盘广告的视频缓存通知，即 {@link MeteorCacheHelper}（startCaching 等）的另一名称。
 */
public class PoolNotifier extends MeteorCacheHelper {
}
