package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Map;

/**
 * 应用在各广告平台的接入配置（来自全局配置的应用广告源配置），按平台名（大写）查找。
 */
public class AdSourceRegistry {

    private static final AdSourceRegistry instance = new AdSourceRegistry();

    private volatile Map<String, AdSourceIDConfig> configs;

    private AdSourceRegistry() {
    }

    public static AdSourceRegistry getInstance() {
        return instance;
    }

    /** 从本地缓存重新读取 */
    public void refresh() {
        configs = AdConfigCache.getAppSourceConfigMap();
    }

    /** 清除内存中的配置，下次查找时重新读取 */
    public void clear() {
        configs = null;
    }

    /** 全部平台的配置，键为大写的平台名 */
    public Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        Map<String, AdSourceIDConfig> map = configs;
        if (map == null) {
            refresh();
            map = configs;
        }
        return map;
    }

    public AdSourceIDConfig getConfig(String platform) {
        Map<String, AdSourceIDConfig> map = getAdSourceIdConfigs();
        if (map == null || platform == null) {
            return null;
        }
        return map.get(platform.toUpperCase());
    }
}
