package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用在各广告平台的接入配置（来自全局配置的应用广告源配置），按平台名（大写）查找。
 */
public class AdSourceRegistry {

    private static final AdSourceRegistry instance = new AdSourceRegistry();

    private volatile Map<String, AdSourceIDConfig> configs;

    /** 各广告源 Initializer 注册的反射信息，键为大写的广告源名 */
    private static final Map<String, ReflectInfo> registered = new LinkedHashMap<>();
    private static final Map<String, AdConfig> sources = new HashMap<>();
    private static final Map<String, AdLoaderGenerator> generators = new HashMap<>();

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

    /** 由各广告源的 androidx.startup Initializer 调用 */
    public static synchronized void register(ReflectInfo info) {
        if (info == null || info.alias == null || info.firstClass == null || info.secondClass == null) {
            return;
        }
        registered.put(info.alias.toUpperCase(Locale.ROOT), info);
    }

    public static synchronized List<ReflectInfo> getRegistered() {
        return new ArrayList<>(registered.values());
    }

    /** 按别名（不分大小写）找已登记的广告源，没有时返回 null */
    public static synchronized ReflectInfo find(String alias) {
        return alias == null ? null : registered.get(alias.toUpperCase(Locale.ROOT));
    }

    /** 按广告源类名找登记信息，没有时返回 null */
    public static synchronized ReflectInfo findReflectInfo(String className) {
        if (className == null) {
            return null;
        }
        for (ReflectInfo info : registered.values()) {
            if (className.equals(info.firstClass.getName()) || className.equals(info.secondClass.getName())) {
                return info;
            }
        }
        return null;
    }

    /** 广告源的登记信息（名称、版本标记），没有登记时返回 null */
    public static ReflectInfo getSourceInfo(String sourceType) {
        return find(sourceType);
    }

    /**
     * 广告源对象，第一次用到时创建并初始化其 SDK。SDK 只在隐私协议同意后（AdSdk 已初始化）才初始化，
     * 之前返回 null。
     */
    public static synchronized AdConfig getSource(String sourceType) {
        if (sourceType == null || AdSdk.getConfig() == null) {
            return null;
        }
        String key = sourceType.toUpperCase(Locale.ROOT);
        AdConfig source = sources.get(key);
        if (source != null) {
            return source;
        }
        ReflectInfo info = registered.get(key);
        if (info == null || !AdConfig.class.isAssignableFrom(info.firstClass)) {
            return null;
        }
        try {
            source = (AdConfig) info.firstClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger4.error(null, "广告源创建失败：" + info.alias + " " + e);
            return null;
        }
        Context context = AdSdk.getApplication();
        source.init(context, AdSdk.getConfig());
        sources.put(key, source);
        return source;
    }

    /** 广告源的加载器工厂 */
    public static synchronized AdLoaderGenerator getGenerator(String sourceType) {
        if (sourceType == null) {
            return null;
        }
        String key = sourceType.toUpperCase(Locale.ROOT);
        AdLoaderGenerator generator = generators.get(key);
        if (generator != null) {
            return generator;
        }
        ReflectInfo info = registered.get(key);
        if (info == null || !AdLoaderGenerator.class.isAssignableFrom(info.secondClass)) {
            return null;
        }
        try {
            generator = (AdLoaderGenerator) info.secondClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Logger4.error(null, "广告源加载器工厂创建失败：" + info.alias + " " + e);
            return null;
        }
        generators.put(key, generator);
        return generator;
    }

    /** 广告源对象，同 {@link #getSource(String)}；未接入该广告源时为 null */
    public AdConfig getAdConfig(String sourceType) {
        return getSource(sourceType);
    }

    /** 广告源的登记信息，同 {@link #find(String)} */
    public static ReflectInfo getReflectInfo(String sourceType) {
        return find(sourceType);
    }
}
