package com.talratra.guang.adsource.mediatomsource;

/**
 * 广告全局配置中广告配置请求用到的部分；{@link GlobalPoolConfig} 继承它，随全局配置一起解析与缓存。
 */
public class GlobalAdConfig {
    /** 广告配置请求的超时，毫秒；0 及以下时请求方取 5000 */
    public int timeout;
}
