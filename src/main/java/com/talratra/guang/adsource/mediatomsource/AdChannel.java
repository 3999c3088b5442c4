package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告源加载通道：同一广告源的加载共用一个通道，并发量由全局配置决定。
 */
public interface AdChannel {
    void setConcurrency(int concurrency);
}
