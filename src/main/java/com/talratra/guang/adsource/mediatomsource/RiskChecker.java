/*
 * Removes cached ads that a server-side risk rule flags and refills the affected positions.
 * checkRisk runs only when no other check is in progress and the shown eCPM reaches the configured
 * threshold. It then fetches per-platform rules asynchronously and indexes them by lowercased
 * platform. Next it sweeps the normal, high-price, shared and fallback pools, marking matching
 * loaders as removed. Finally it reloads each collected position unless an existing cache or the
 * parent loader's origin makes that unnecessary. The static checking flag is shared across calls
 * and is cleared on every exit path of checkRisk and its callback.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.AdLoader2;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class RiskChecker {
    public static final String TAG = "ygsdk_risk_check";
    /**
     * True while a check is underway, from the start of checkRisk until its rule callback
     * finishes; it makes a second call return without sweeping.
     */
    private static final AtomicBoolean checking = new AtomicBoolean(false);

    static {
        LogConfig.setTagLevel(TAG, 2);
    }

    /**
     * 按服务器下发的风险条件检查各缓存池，剔除异常广告并重新加载
     */
    public static void checkRisk(Context context, double riskECPM) {
        if (checking.get()) {
            Logger4.d(TAG, "异常检测正在进行中，不重复检测");
            return;
        } else {
            checking.set(true);
        }
        Logger4.d(TAG, "异常检测开始...");
        GlobalPoolConfig.BidSettingConfig bidSettingConfig = AdConfigManager2.getInstance().getBidSetting();
        // Falls back to 500 when no bid setting exists. For example, a shown eCPM of 300 against
        // 500 ends the check at once, while 600 goes on to query the rules.
        double config_riskECPM = 500;
        if (bidSettingConfig != null) {
            config_riskECPM = bidSettingConfig.riskEcpm;
            Logger4.d(TAG, "异常检测：全局接口下发的riskECPM=" + config_riskECPM);
        }
        if (riskECPM < config_riskECPM) {
            Logger4.d(TAG, "异常检测结束：当前展示ECPM" + riskECPM + "<" + config_riskECPM);
            checking.set(false);
            return;
        }
        // The sweep runs inside the response callback, so checkRisk returns before any ad is
        // removed. A null list from an error or a parse failure is treated like an empty one.
        queryRiskPlatforms((riskPlatforms -> {
            if (riskPlatforms == null || riskPlatforms.size() < 1) {
                Logger4.d(TAG, "异常检测结束：服务器异常(riskPlatforms=null)或无数据(riskPlatforms is empty)");
                checking.set(false);
                return;
            }
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = buildPlatformMap(riskPlatforms);
            if (AdSdk.isDebugMode()) {
                Logger4.d(TAG, "异常检测：过滤条件按平台整理=" + JSON.toJSONString(platformMap));
            }
            // Shared by all four sweeps and keyed per ad, so the same key met in several pools
            // leads to only one reload.
            ArrayMap<String, AdLoader> reloadAdMap = new ArrayMap<>();
            removeRiskAds(AdCachePool.getNormalPool().getAllCacheEntries(), platformMap, reloadAdMap, "普通池-");
            removeRiskAds(AdCachePool.getHighEcpmPool().getAllCacheEntries(), platformMap, reloadAdMap, "高价池-");
            removeRiskAds(AdCachePool.getSharedPool().getAllCacheEntries(), platformMap, reloadAdMap, "共享池-");
            removeRiskAds(AdCachePool.getFallbackPool().getAllCacheEntries(), platformMap, reloadAdMap, "兜底池-");
            reloadRiskAds(context, reloadAdMap);
            checking.set(false);
            Logger4.d(TAG, "异常检测结束：正常结束");
        }));
    }

    /**
     * Walks every sorted entry set of one pool and applies each filter in turn. An ad is removed
     * only if its platform has a rule, its ad id and position type match (or the rule lists -99 as
     * a wildcard), its eCPM is strictly above the rule's, and it is not a bidding ad unless the
     * rule includes bids. For example, with a rule eCPM of 100, an ad at 100 stays and one at 101
     * is removed.
     */
    private static void removeRiskAds(Collection<? extends SortedSet<CacheEntry>> allEntryList,
                                      ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap,
                                      ArrayMap<String, AdLoader> reloadAdMap,
                                      String poolType) {
        if (allEntryList == null || allEntryList.isEmpty()) {
            Logger4.d(TAG, "异常检测：" + poolType + "无缓存广告");
            return;
        }
        for (SortedSet<CacheEntry> oneCacheEntries : allEntryList) {
            if (oneCacheEntries == null) {
                continue;
            }
            for (CacheEntry cacheEntry : oneCacheEntries) {
                if (cacheEntry == null) {
                    continue;
                }
                AdLoader adLoader = cacheEntry.loader;

                if (adLoader == null) {
                    continue;
                }

                if (Logger4.isEnabled()) {
                    Logger4.d(TAG, "异常检测：" + poolType + "广告信息=" + cacheEntry.toString());
                }
                // A loader with no source is looked up as "EMPTY". Both sides are lowercased, so
                // platform matching ignores case.
                String platform = "EMPTY";
                if (adLoader.getSource() != null) {
                    platform = adLoader.getSource().getRealSourceType();
                }
                if (!platformMap.containsKey(platform.toLowerCase())) {
                    if (Logger4.isEnabled()) {
                        Logger4.d(TAG, "需要处理的广告源" + platformMap.keySet().toString());
                    }
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = platformMap.get(platform.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                //判断代码位
                if (!abnormalParam.getAdIds().contains("-99") && !abnormalParam.getAdIds().contains(adLoader.getAdId())) {
                    Logger4.d(TAG, "异常检测：" + poolType + "无需处理代码位" + adLoader.getAdId());
                    continue;
                }

                //判断类型
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType())) {
                    Logger4.d(TAG, "异常检测：" + poolType + "无需处理广告类型" + adLoader.getAdPosType());
                    continue;
                }
                //判断ECPM
                if (abnormalParam.getEcpm() >= adLoader.getEcpm()) {
                    Logger4.d(TAG, "异常检测：" + poolType + "无需处理ECPM " + adLoader.getEcpm() + "<=" + abnormalParam.getEcpm());
                    continue;
                }
                if (!abnormalParam.isIncludeBid() && (adLoader.isBidding() || adLoader.isServerBidding())) {
                    Logger4.d(TAG, "异常检测：" + poolType + "无需处理bid广告");
                    continue;
                }
                // The key falls back to the position id when the loader has no cache key; it only
                // deduplicates reloads, because reload reads the position id from the loader
                // itself. Matching loaders are only flagged here, and their entries stay in the
                // set being iterated.
                String key = TextUtils.isEmpty(adLoader.getCacheKey()) ? adLoader.getPositionId() : adLoader.getCacheKey();
                Logger4.log(TAG, "异常检测：" + poolType + "剔除广告" + key, 1);
                //达到条件，标记剔除
                adLoader.setRemoved(true);
                adLoader.setRemoveReason(2);
                reloadAdMap.put(key, adLoader);
            }
        }
    }

    //对被剔除的广告重新加载
    private static void reloadRiskAds(Context context, ArrayMap<String, AdLoader> reloadAdMap) {
        if (reloadAdMap == null || reloadAdMap.isEmpty()) {
            return;
        }
        // Each deduplicated key is visited once, so each gets at most one new load.
        for (String key : reloadAdMap.keySet()) {
            AdLoader adLoader = reloadAdMap.get(key);
            if (adLoader == null) {
                continue;
            }
            if (shouldReload(adLoader)) {
                reload(context, adLoader);
            }
        }
    }

    /**
     * 来源于高价池、兜底池、启动预加载的广告不重新加载；普通池、高价池、共享池、兜底池已有缓存时也不重新加载
     */
    private static boolean shouldReload(AdLoader adLoader) {
        // Without a parent loader there is no mode or position info to check, so nothing is
        // reloaded.
        if (adLoader == null || adLoader.getParentLoader() == null) {
            return false;
        }
        AdLoader2 adLoader2 = adLoader.getParentLoader();
        if (adLoader2.isHighEcpmMode()) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-来源于高价池");
            return false;
        }
        if (adLoader2.isFillPoolMode()) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-来源于兜底池");
            return false;
        }
        if (adLoader2.isFlag256()) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-来源于启动预加载");
            return false;
        }
        // The order only decides the logged reason: the first pool holding an ad for this position
        // stops the reload.
        if (AdCachePool.getNormalPool().getCachedAd(adLoader2.getEffectivePosId()) != null) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-普通池有缓存");
            return false;
        }
        // When the parent asks to find a local ad, the high-price pool is not consulted, so a
        // cached high-price ad does not block the reload.
        boolean shouldFindLocalAd = adLoader2.getParamsHolder() != null && adLoader2.getParamsHolder().isFindLocalAd();
        if (!shouldFindLocalAd) {
            if (AdCachePool.getHighEcpmPool().findCachedAd(adLoader2.getPositionTypeStr2(), true) != null) {
                Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-高价池有缓存");
                return false;
            }
        }
        if (AdCachePool.getSharedPool().findSharedAd(adLoader2.getPositionTypeString(), adLoader2.getPhysicalPosId2(), adLoader2.getVAdPosIdValue(), true) != null) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-共享池有缓存");
            return false;
        }
        if (AdCachePool.getFallbackPool().getFallbackAd(adLoader2.getPositionTypeStr()) != null) {
            Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "代码位" + adLoader.getAdId() + "]无需加载-兜底池有缓存");
            return false;
        }
        return true;
    }

    private static void reload(Context context, AdLoader adLoader) {
        if (context == null || adLoader == null) {
            return;
        }
        Logger4.d(TAG, "异常检测：广告[物理位" + adLoader.getPositionId() + "]开始重新加载");
        // A new AdLoader2 is built from the position id alone; no other state of the removed
        // loader is carried over.
        AdPositionKey adPositionKey = new AdPositionKey(adLoader.getPositionId());
        new AdLoader2(context, adPositionKey).loadWithFlags2048And2();
    }


    private static void queryRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Environment type 0 selects the first base host and any other value selects the second;
        // either is combined with the service name and the risk path.
        boolean sit = EnvironmentManager.get(EnvConfig.class).getEnvType() == 0;
        String url = NetInfoProvider.buildUrl(
                sit ? "https://commerce-test.sdk-host.example/" : "https://indicator.sdk-host.example/",
                "publish_indicator_service",
                "/api/risk/queryAdRisk");
        NetRequest request = (NetRequest) HttpClient.builder(AdSdk.getApplication()).
                url(url)
                .onResponse(response -> {
                    // The observer gets either the parsed rule list or null, when the response is
                    // null, cannot be parsed or yields no rules.
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (response != null) {
                        if (AdSdk.isDebugMode()) {
                            Logger4.d(TAG, "异常检测：过滤条件=" + response.toString());
                        }
                        try {
                            AbnormalParamResp abnormalParamResp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                            if (abnormalParamResp != null) {
                                riskPlatforms = abnormalParamResp.getRiskPlatforms();
                            }
                        } catch (Exception e) {
                            Logger4.d(TAG, "异常检测：过滤条件解析失败 " + e.getMessage());
                        }
                    }
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                })
                .onError(error -> {
                    // On a request error the observer receives null, which checkRisk treats as no
                    // rules before clearing its flag.
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0F))
                .build();
        request.execute();
    }

    /**
     * 整理过滤平台条件
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> buildPlatformMap(List<AbnormalParamResp.AbnormalParam> riskPlatforms) {
        // Keys are lowercased platform names. If two rules share a platform name, the later one in
        // the list wins.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam item : riskPlatforms) {
            platformMap.put(item.getPlatform().toLowerCase(), item);
        }
        return platformMap;
    }
}
