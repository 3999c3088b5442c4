/*
 * Stores and restores ad configuration and show-count records, pairing static in-memory copies
 * with LocalStorage stores addressed by fixed names and keys, with fastjson doing the JSON
 * conversion. Position configs go through a 20-entry LruCache backed by a per-position store, with
 * a plain map as a last fallback; the global, blocked-keyword and high-eCPM configs sit in
 * volatile fields that are loaded from storage on first read and then kept. Show-count records are
 * written on background tasks and read fresh on each call, and missing or unparsable data is
 * replaced with empty records. Parse failures are mostly reported as error events through
 * AdStatisticsReporter, while write failures are swallowed. Several methods only forward to
 * AdConfigManager.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All members are static, so every cache and store handle here is shared across the whole process.
 */
public class AdConfigCache {
    public static final String adRuleCacheKey = "cache_key_ad_rule";
    /**
     * Memory only: filled by addKeyword, read by containsKeyword, never persisted, so it starts
     * empty in each process.
     */
    private static final Set<String> keywords = new HashSet<>();
    /**
     * Memory-only fallback for getPositionConfig, consulted only after both the LRU cache and
     * storage miss; it has no size bound.
     */
    private static final Map<String, PositionConfigBean> positionConfigMap = new HashMap<>();
    /**
     * Store holding one JSON entry per ad position id, written by the two cachePositionConfig
     * methods and read by getCachedPositionConfig.
     */
    private static final String adConfigStore = "AD_CONFIG_CACHE";
    /**
     * Store shared by the global config and its timestamp, the high-eCPM pool, the app source
     * config and all three show-count records.
     */
    private static final String globalConfigStore = "CONFIG_GLOBAL_CONFIG";
    private static final String globalConfigNewKey = "CONFIG_GLOBAL_CONFIG_NEW";

    /**
     * global-config新配置结构的同步时间
     */
    private static final String globalConfigLastTimeKey = "CONFIG_GLOBAL_CONFIG_NEW_LAST_TIME";

    /** 屏蔽关键词配置的存储名 */
    private static final String blockedKeywordsStore = "CONFIG_BLOCKED_KEYWORDS_CONFIG";
    /** 屏蔽关键词配置的key */
    private static final String blockedKeywordsNewKey = "CONFIG_BLOCKED_KEYWORDS_CONFIG_NEW";

    /**
     * 屏蔽关键词配置的同步时间
     */
    private static final String blockedKeywordsLastTimeKey = "CONFIG_BLOCKED_KEYWORDS_CONFIG_NEW_LAST_TIME";

    /**
     * 产品位与物理位映射关系
     */
    private static final String productIdSceneKey = "AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY";
    /**
     * 应用广告源配置
     */
    private static final String appSourceConfigKey = "CONFIG_GLOBAL_CONFIG_APP_SOURCE_CONFIG";
    /**
     * 高价值广告池配置
     */
    private static final String highEcpmPoolKey = "CONFIG_FILL_HIGH_ECPM_POOL";
    /**
     * {@link #getAdPositionShowCountConfig()}
     * {@link AdPositionShowCount}
     */
    private static final String positionShowCountKey = "AD_POSITION_CURRENT_SHOW_COUNT";
    /**
     * 广告类型展示次数配置{@link #getAdTypeShowCountConfig}
     * {@link AdTypeShowCount}
     */
    private static final String typeShowCountKey = "AD_TYPE_SHOW_COUNT";
    /**
     * 各广告源展示次数配置{@link #getAdSourcesShowCountConfig()}
     * {@link AdSourcesShowCount}
     */
    private static final String sourcesShowCountKey = "AD_SOURCES_SHOW_COUNT";
    /**
     * Set by cacheGlobalConfig or by the first non-null read in getGlobalConfig; once non-null,
     * getGlobalConfig no longer reads storage.
     */
    private static volatile GlobalPoolConfig globalConfig = null;
    /**
     * 屏蔽关键词配置的内存缓存
     */
    private static volatile BlockedKeywordsConfig blockedKeywordsConfig = null;
    /**
     * Set by cacheHighEcpmConfig or by the first non-null read in getHighEcpmConfig, after which
     * storage is not read again.
     */
    private static volatile HighEcpmPositionConfigBean highEcpmConfig = null;
    /**
     * Bounded by entry count: a 21st position evicts the least recently used one, which is still
     * in storage and reloads on its next read.
     */
    private static volatile LruCache<String, PositionConfigBean> positionConfigCache = new LruCache<>(20);

    /**
     * Null until initSessionId succeeds; getSessionId returns it as is.
     */
    private static String sessionId;

    /**
     * Memory is updated at once so a read right after sees the new config; the disk write runs
     * later on TaskExecutor and its failures are ignored, so storage may lag or miss the update.
     */
    public static void cachePositionConfig(String adPosId, PositionConfigBean config) {
        AdConfigCache.positionConfigCache.put(adPosId, config);
        TaskExecutor.post(() -> {
            try {
                LocalStorage adConfigStore = LocalStorage.getStorage(AdConfigCache.adConfigStore);
                String string = JSON.toJSONString(config);
                AdLogger.debugLevel("ygsdk_AD_LOAD", "\u7f13\u5b58\u5e7f\u544a\u914d\u7f6e\uff1a" + string, 2);
                adConfigStore.encode(adPosId, string);
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Unlike cachePositionConfig, this writes only to storage and leaves the LRU cache alone, so
     * an in-memory copy for the same id keeps winning in getCachedPositionConfig until it is
     * evicted.
     */
    public static void cachePositionConfigAsync(String adPosId, PositionConfigBean config, Runnable callback) {
        AdThreadRunner.execute(() -> {
            try {
                LocalStorage adConfigStore = LocalStorage.getStorage(AdConfigCache.adConfigStore);
                String string = JSON.toJSONString(config);
                adConfigStore.encode(adPosId, string);
            } catch (Exception ignored) {
            } finally {
                // Posted from finally, so the callback runs whether the write succeeded or threw.
                AdThreadRunner.post(callback);
            }
        });
    }

    /**
     * Only the fallback map is updated; nothing is persisted, and any config cached or stored for
     * the same id shadows this one.
     */
    public static void putMemoryPositionConfig(String adPositionId, PositionConfigBean config) {
        positionConfigMap.put(adPositionId, config);
    }

    public static void saveAdSourceConfig(AdSourceConfig config) {
        AdConfigManager.saveAdSourceConfig(config);
    }

    public static void cacheHighEcpmConfig(HighEcpmPositionConfigBean highEcpmConfig) {
        try {
            // Serialization runs on TaskExecutor and the write then hops to AdThreadRunner; the
            // try covers only the scheduling and the field assignment, not the work done later
            // inside the tasks.
            TaskExecutor.post(() -> {
                String string = JSON.toJSONString(highEcpmConfig);
                AdThreadRunner.post(() -> {
                    LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
                    globalConfigStore.encode(AdConfigCache.highEcpmPoolKey, string);
                });
            });
            AdConfigCache.highEcpmConfig = highEcpmConfig;
        } catch (Exception ignored) {
            // 异常不影响流程
        }
    }

    public static void cacheGlobalConfig(GlobalPoolConfig configBean) {
        // A null config, a null list or an empty configList is ignored entirely, leaving the
        // previous config in memory and on disk.
        if (configBean != null && configBean.configList != null && !configBean.configList.isEmpty()) {
            try {
                LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
                String string = JSON.toJSONString(configBean);
                // Memory is set before the writes, so if encoding throws, memory holds the new
                // config while storage keeps the old one.
                AdConfigCache.globalConfig = configBean;
                globalConfigStore.encode(AdConfigCache.globalConfigNewKey, string);
                globalConfigStore.encode(AdConfigCache.globalConfigLastTimeKey, System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }
    }

    public static void cacheProductIdSceneMap(Map<String, String> productIdSceneIdMap) {
        try {
            // productIdSceneKey is used both as the store name and as the key inside it, matching
            // getProductIdSceneMap.
            LocalStorage.getStorage(AdConfigCache.productIdSceneKey).encode(productIdSceneKey, JSON.toJSONString(productIdSceneIdMap));
        } catch (Exception ignored) {
        }
    }

    public static void addKeyword(String keyword) {
        keywords.add(keyword);
    }

    /**
     * 保存广告位展示次数
     */
    public static void cacheAdPositionShowCount(AdPositionShowCount positionShowCount) {
        // The lambda captures the object itself, so any change made to it before the task runs is
        // included in what gets saved.
        TaskExecutor.post(() -> {
            try {
                LocalStorage.getStorage(AdConfigCache.globalConfigStore).encode(positionShowCountKey, JSON.toJSONString(positionShowCount));
            } catch (Exception ignored) {
            }
        });
    }

    public static void cacheAdSourcesShowCount(AdSourcesShowCount sourcesShowCount) {
        TaskExecutor.post(() -> {
            try {
                LocalStorage.getStorage(AdConfigCache.globalConfigStore).encode(sourcesShowCountKey, JSON.toJSONString(sourcesShowCount));
            } catch (Exception ignored) {
            }
        });
    }

    public static void cacheAdTypeShowCount(AdTypeShowCount typeShowCount) {
        TaskExecutor.post(() -> {
            try {
                LocalStorage.getStorage(AdConfigCache.globalConfigStore).encode(typeShowCountKey, JSON.toJSONString(typeShowCount));
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 保存广告源配置
     */
    public static void cacheAppSourceConfig(String json) {
        // Null or empty input is skipped; what is stored is the AppSourceCodec encoding of the
        // JSON, not the text passed in.
        if (!TextUtils.isEmpty(json)) {
            try {
                LocalStorage.getStorage(AdConfigCache.globalConfigStore).encode(AdConfigCache.appSourceConfigKey, AppSourceCodec.encode(json));
            } catch (Exception ignored) {
            }
        }
    }

    public static void setAdSourceCallback(AdSourceConfig.Callback adSourceCallback) {
        AdConfigManager.setAdSourceCallback(adSourceCallback);
    }

    /**
     * 保存屏蔽关键词缓存
     */
    public static void cacheBlockedKeywordsConfig(BlockedKeywordsConfig blockedKeywordsConfig) {
        // As in cacheGlobalConfig, the memory copy is set before the writes, and the timestamp is
        // written only after the JSON.
        if (blockedKeywordsConfig == null) return;
        try {
            LocalStorage blockedKeywordsMMKV = LocalStorage.getStorage(AdConfigCache.blockedKeywordsStore);
            String string = JSON.toJSONString(blockedKeywordsConfig);
            AdConfigCache.blockedKeywordsConfig = blockedKeywordsConfig;
            blockedKeywordsMMKV.encode(AdConfigCache.blockedKeywordsNewKey, string);
            blockedKeywordsMMKV.encode(AdConfigCache.blockedKeywordsLastTimeKey, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
    }

    public static void setAdSourceListener(AdSourceConfig.Callback callback) {
        AdConfigManager.setAdSourceListener(callback);
    }

    @NonNull
    public static AdPositionShowCount getAdPositionShowCountConfig() {
        // Reads storage on every call, with no memory copy; the result is never null and always
        // has a non-null map.
        AdPositionShowCount adPositionShowCount = null;
        String adPositionShowCountString = null;
        try {
            // 缓存获取
            LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
            adPositionShowCountString = globalConfigStore.decodeString(positionShowCountKey);
            // An empty or absent string leaves the record null, which leads to a fresh one below;
            // a parse error is reported and handled the same way.
            if (!TextUtils.isEmpty(adPositionShowCountString)) {
                adPositionShowCount = JSON.parseObject(adPositionShowCountString, AdPositionShowCount.class);
            }
        } catch (Exception e) {
            ErrorEventBean errorInfo = new ErrorEventBean();
            errorInfo.content = adPositionShowCountString;
            errorInfo.description = "\u89e3\u6790\u7f13\u5b58\u4ee3\u7801\u4f4d\u5c55\u793a\u6b21\u6570\u914d\u7f6e";
            AdStatisticsReporter.reportErrorEvent(errorInfo);
        }
        if (adPositionShowCount == null) {
            // Example: nothing stored yields a record whose creationTime is now and whose map is
            // empty.
            adPositionShowCount = new AdPositionShowCount();
            adPositionShowCount.creationTime = System.currentTimeMillis();
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (adPositionShowCount.adPositionCurrentShowCountMap == null) {
            adPositionShowCount.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return adPositionShowCount;
    }

    /**
     * 从缓存中获取广告配置
     *
     * @param adPositionId 广告位id
     * @return PositionConfigBean
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        // Lookup order is LRU cache, then storage, then the fallback map, so the map answers only
        // for ids that were never cached or stored.
        PositionConfigBean positionConfigBean = getCachedPositionConfig(adPositionId);
        if (positionConfigBean != null) {
            return positionConfigBean;
        }
        return positionConfigMap.get(adPositionId);
    }

    /**
     * 获取配置缓存
     */
    public static PositionConfigBean getCachedPositionConfig(String adPositionId) {
        // 从内存中查找
        PositionConfigBean positionConfig = AdConfigCache.positionConfigCache.get(adPositionId);
        // On an LRU miss, storage is read; an id that was never stored returns null at once
        // without a report, while unparsable JSON is reported and also yields null.
        if (positionConfig == null) {
            String configString = null;
            try {
                LocalStorage mmkv = LocalStorage.getStorage(AdConfigCache.adConfigStore);
                configString = mmkv.decodeString(adPositionId, null);
                if (configString == null) return null;
                positionConfig = JSON.parseObject(configString, PositionConfigBean.class);
            } catch (Exception e) {
                ErrorEventBean errorInfo = new ErrorEventBean();
                errorInfo.key = adPositionId;
                errorInfo.content = configString;
                errorInfo.description = "\u6839\u636e\u5e7f\u544a\u89c4\u5219\u83b7\u53d6\u6570\u636e";
                AdStatisticsReporter.reportErrorEvent(errorInfo);
            }
        }
        // Every hit, memory hits included, is flagged as coming from cache, stamped with the id
        // and put back to refresh its LRU position; this changes the same object held by whoever
        // cached it.
        if (positionConfig != null) {
            positionConfig.setConfigFromCache(true);
            positionConfig.setAdPosId(adPositionId);
            AdConfigCache.positionConfigCache.put(adPositionId, positionConfig);
        }
        return positionConfig;
    }

    public static AdSourcesShowCount getAdSourcesShowCountConfig() {
        // Same pattern as getAdPositionShowCountConfig: a fresh read on each call, and any failure
        // turns into an empty record.
        AdSourcesShowCount adSourcesShowCount = null;
        String adSourcesShowCountString = null;
        try {
            // 缓存获取
            LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
            adSourcesShowCountString = globalConfigStore.decodeString(sourcesShowCountKey);
            adSourcesShowCount = JSON.parseObject(adSourcesShowCountString, AdSourcesShowCount.class);
        } catch (Exception e) {
            ErrorEventBean errorInfo = new ErrorEventBean();
            errorInfo.content = adSourcesShowCountString;
            errorInfo.description = "\u89e3\u6790\u7f13\u5b58\u5e7f\u544a\u6e90\u5c55\u793a\u6b21\u6570\u914d\u7f6e";
            AdStatisticsReporter.reportErrorEvent(errorInfo);
        }
        if (adSourcesShowCount == null) {
            adSourcesShowCount = new AdSourcesShowCount();
            adSourcesShowCount.creationTime = System.currentTimeMillis();
            adSourcesShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (adSourcesShowCount.todaySourcesShowCountMap == null) {
            adSourcesShowCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return adSourcesShowCount;
    }

    /**
     * 获取各广告类型展示次数配置
     */
    public static AdTypeShowCount getAdTypeShowCountConfig() {
        // Reads storage on every call; the result always has all three maps non-null.
        AdTypeShowCount adTypeShowCount = null;
        String adSourcesShowCountString = null;
        try {
            // 缓存获取
            LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
            adSourcesShowCountString = globalConfigStore.decodeString(typeShowCountKey);
            adTypeShowCount = JSON.parseObject(adSourcesShowCountString, AdTypeShowCount.class);
        } catch (Exception e) {
            ErrorEventBean errorInfo = new ErrorEventBean();
            errorInfo.content = adSourcesShowCountString;
            errorInfo.description = "\u89e3\u6790\u7f13\u5b58\u5e7f\u544a\u7c7b\u578b\u5c55\u793a\u6b21\u6570\u914d\u7f6e";
            AdStatisticsReporter.reportErrorEvent(errorInfo);
        }
        if (adTypeShowCount == null) {
            adTypeShowCount = new AdTypeShowCount();
            adTypeShowCount.creationTime = System.currentTimeMillis();
            adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
            adTypeShowCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            adTypeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own, so a stored record missing only one field gets just that
        // map filled in while its counts in the others are kept.
        if (adTypeShowCount.todayTypeShowCountMap == null) {
            adTypeShowCount.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.totalTypeShowCountMap == null) {
            adTypeShowCount.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (adTypeShowCount.todayTypeShowCountMapExcludeBingomobi == null) {
            adTypeShowCount.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        return adTypeShowCount;
    }

    /**
     * Keys are upper-cased platform names; entries without a platform are dropped, and when two
     * entries share a platform the later one wins. Any failure yields an empty map, never null.
     */
    public static Map<String, AdSourceIDConfig> getAppSourceConfigMap() {
        Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
            List<AdSourceIDConfig> configList = JSON.parseArray(globalConfigStore.decodeString(AdConfigCache.appSourceConfigKey), AdSourceIDConfig.class);
            if (configList != null) {
                for (AdSourceIDConfig adSourceIDConfig : configList) {
                    if (adSourceIDConfig.platform != null) {
                        map.put(adSourceIDConfig.platform.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public static AdSourceConfig getSdkConfig() {
        return AdConfigManager.getAdSourceConfig();
    }

    /**
     * 读取本地缓存的屏蔽关键词配置
     */
    public static BlockedKeywordsConfig getBlockedKeywordsConfig() {
        // Memory first; on a miss, storage is parsed and the result stored even when it is null,
        // so a null result makes the next call read storage again.
        BlockedKeywordsConfig blockedKeywordsConfig = null;
        if (AdConfigCache.blockedKeywordsConfig != null) {
            blockedKeywordsConfig = AdConfigCache.blockedKeywordsConfig;
        } else {
            String json = null;
            try {
                LocalStorage blockedKeywordsMMKV = LocalStorage.getStorage(AdConfigCache.blockedKeywordsStore);
                json = blockedKeywordsMMKV.decodeString(AdConfigCache.blockedKeywordsNewKey, null);
                blockedKeywordsConfig = JSON.parseObject(json, BlockedKeywordsConfig.class);
                AdConfigCache.blockedKeywordsConfig = blockedKeywordsConfig;
            } catch (Exception e) {
                ErrorEventBean errorInfo = new ErrorEventBean();
                errorInfo.content = json;
                errorInfo.description = "\u83b7\u53d6\u5168\u5c40\u53c2\u6570";
                AdStatisticsReporter.reportErrorEvent(errorInfo);

                AdLogger.warn("ygsdk_AUTO_STG", "\u89e3\u6790\u7f13\u5b58\u7684\u5c4f\u853d\u5173\u952e\u8bcd\u914d\u7f6e\u51fa\u9519\uff1a" + e);
            }
        }
        return blockedKeywordsConfig;
    }

    /**
     * 获取屏蔽关键词配置上次刷新时间
     */
    public static long getBlockedKeywordsLastTime() {
        // Reads the timestamp that cacheBlockedKeywordsConfig writes after each successful save.
        LocalStorage blockedKeywordsMMKV = LocalStorage.getStorage(AdConfigCache.blockedKeywordsStore);
        return blockedKeywordsMMKV.decodeLong(blockedKeywordsLastTimeKey);
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        // Same lazy pattern as getBlockedKeywordsConfig: a null parse result is not kept, so
        // storage is read again next time.
        HighEcpmPositionConfigBean configBean = null;
        if (AdConfigCache.highEcpmConfig != null) {
            configBean = AdConfigCache.highEcpmConfig;
        } else {
            String s = null;
            try {
                LocalStorage mmkv = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
                s = mmkv.decodeString(AdConfigCache.highEcpmPoolKey, null);
                configBean = JSON.parseObject(s, HighEcpmPositionConfigBean.class);
                AdConfigCache.highEcpmConfig = configBean;
            } catch (Exception e) {
                ErrorEventBean errorInfo = new ErrorEventBean();
                errorInfo.content = s;
                errorInfo.description = "\u89e3\u6790\u7f13\u5b58\u83b7\u53d6\u9ad8\u4ef7\u503c\u5e7f\u544a\u6c60\u914d\u7f6e";
                AdStatisticsReporter.reportErrorEvent(errorInfo);
            }
        }
        return configBean;
    }

    /**
     * 获取session_id
     */
    public static String getSessionId() {
        // Null until initSessionId has run with a non-empty device id.
        return sessionId;
    }

    public static GlobalPoolConfig getGlobalConfig() {
        // Lazily loads the global config from storage and keeps it in memory; a failed or empty
        // parse is reported and leaves the field unset.
        GlobalPoolConfig configBean = null;
        if (AdConfigCache.globalConfig != null) {
            configBean = AdConfigCache.globalConfig;
        } else {
            String json = null;
            try {
                LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
                json = globalConfigStore.decodeString(AdConfigCache.globalConfigNewKey, null);
                configBean = JSON.parseObject(json, GlobalPoolConfig.class);
                AdConfigCache.globalConfig = configBean;
            } catch (Exception e) {
                ErrorEventBean errorInfo = new ErrorEventBean();
                errorInfo.content = json;
                errorInfo.description = "\u83b7\u53d6\u5168\u5c40\u53c2\u6570";
                AdStatisticsReporter.reportErrorEvent(errorInfo);
            }
        }
        return configBean;
    }

    /**
     * Reports when cacheGlobalConfig last completed its writes.
     */
    public static long getGlobalConfigLastTime() {
        LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
        return globalConfigStore.decodeLong(AdConfigCache.globalConfigLastTimeKey);
    }

    public static GlobalPoolConfig getGlobalConfigOrParse() {
        // Unlike getGlobalConfig, a parsed result is not kept in memory, so each call parses again
        // until something sets the field; failures are only logged in debug builds, never
        // reported.
        GlobalPoolConfig globalConfig = AdConfigCache.globalConfig;
        if (globalConfig != null) {
            globalConfig = AdConfigCache.globalConfig;
        } else {
            try {
                LocalStorage globalConfigStore = LocalStorage.getStorage(AdConfigCache.globalConfigStore);
                String json = globalConfigStore.decodeString(AdConfigCache.globalConfigNewKey, null);
                globalConfig = JSON.parseObject(json, GlobalPoolConfig.class);
            } catch (Exception e) {
                if (AdLogger.isDebug()) {
                    e.printStackTrace();
                    AdLogger.error("ygsdk_AD_LOAD", "\u89e3\u6790\u5168\u5c40\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
                }
            }
        }
        return globalConfig;
    }

    /**
     * 获取stgId，仅在未设置limitStg时返回
     */
    public static String getStgId(String adPositionId) {
        // Reads through getCachedPositionConfig, so configs held only in the fallback map are
        // never seen here.
        PositionConfigBean positionConfig = getCachedPositionConfig(adPositionId);
        if (positionConfig != null) {
            // Example: limitStg "x" makes this return null even when stgId is set; only an empty
            // or null limitStg lets stgId through.
            boolean autoStg = TextUtils.isEmpty(positionConfig.getLimitStg());
            if (autoStg) {
                return positionConfig.getStgId();
            }
        }

        return null;
    }

    public static Map<String, String> getProductIdSceneMap() {
        // Parses storage on every call; returns null when nothing is stored or the parse fails, so
        // callers must check for null.
        Map<String, String> map = null;
        String json = null;
        try {
            LocalStorage mmkv = LocalStorage.getStorage(AdConfigCache.productIdSceneKey);
            json = mmkv.decodeString(productIdSceneKey, null);
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorEventBean errorInfo = new ErrorEventBean();
            errorInfo.content = json;
            errorInfo.description = "\u7f13\u5b58\u4ea7\u54c1\u4f4d-\u7269\u7406\u4f4d\u6620\u5c04\u5173\u7cfb";
            AdStatisticsReporter.reportErrorEvent(errorInfo);
        }
        return map;
    }

    public static boolean isAdEnabled() {
        return AdConfigManager.isAdEnabled();
    }

    /**
     * Exact, case-sensitive membership in the memory-only set filled by addKeyword.
     */
    public static boolean containsKeyword(String key) {
        return keywords.contains(key);
    }

    public static void initSessionId() {
        initSessionIdOnce();
    }

    private static void initSessionIdOnce() {
        // Only the first call with a non-empty result sets the id; later calls just log. If the
        // device id comes back empty, the next call tries again.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = AdStatisticsReporter.getDeviceId();
            AdLogger.infoLevel("ygsdk_AD_LOAD", "\u5168\u5c40Session_id\uff0c\u521d\u59cb\u5316\u6210\u529f\uff1a" + sessionId, 2);
        } else {
            AdLogger.infoLevel("ygsdk_AD_LOAD", "\u5168\u5c40Session_id\uff0c\u53ea\u80fd\u521d\u59cb\u5316\u4e00\u6b21", 2);
        }
    }

    /**
     * 单个广告位广告展示次数
     */
    public static class AdPositionShowCount {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * adPosId:广告位id
         * showCount:展示次数
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;

    }

    /**
     * 单个广告源广告展示次数
     */
    public static class AdSourcesShowCount {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 广告源名称，展示次数
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;

    }

    /**
     * 全局广告数量配置
     */
    public static class AdTypeShowCount {
        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * 总计广告展示次数
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        /**
         * 今日广告展示次数
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        /**
         * 今日广告展示次数
         *
         * 该配置不统计bingomobi的广告
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;


    }
}
