package com.talratra.guang.adsource.mediatomsource;

/**
 * 自定义广告源适配器：提供该广告源的配置
 */
public interface AdSourceAdapter {
    AdSource createAdConfig();
}
