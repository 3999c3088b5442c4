/*
 * Keeps a process-wide LRU memory cache of AdStruct content, filled from disk by start() and from
 * dynamic loads. Each struct is keyed by the ad's asset id, or by the AdKeyUtil key when that id
 * is empty. submitAds first attaches cached structs synchronously, then posts a dynamic load that
 * attaches valid results, caches them and saves them to disk. asyncLoadStruct waits until every
 * adapter finishes loading, or a config-driven timeout passes, and calls back once. The cache
 * capacity is the configured size times a multiple; with dynamic calculation enabled,
 * memory-status updates choose that multiple.
 */
package com.elravo.sdk.service;

import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.business.struct.AdStruct;
import com.elravo.sdk.business.struct.DiskStructStore;
import com.elravo.sdk.business.struct.StructConfig;
import com.elravo.sdk.util.AdKeyUtil;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 对广告的数据内容进行提取，内存存储和读取
 */
public class StructCacheManager implements MemoryMonitor2.MemoryStatusListener {

    private static final String TAG = "dai-struct-service";

    /**
     * Shared by the disk load, the static lookup in submitStaticAds and the puts in
     * submitDynamicAds; its max size always comes from getMaxSize.
     */
    private final LruCache2<String, AdStruct> memCache;

    /**
     * Used by onMemoryStatusUpdate for statuses 2, 3 and 4. A critical multiple of 0 shrinks the
     * cache to size 0.
     */
    private static final float DEFAULT_MEMORY_MODERATE_MULTIPLE = 0.6f;
    private static final float DEFAULT_MEMORY_LOW_MULTIPLE = 0.2f;
    private static final float DEFAULT_MEMORY_CRITICAL_MULTIPLE = 0.0f;

    /**
     * 不触发内存预警，缓存大小乘数为1
     */
    private static final float DEFAULT_MULTIPLE = 1.0f;

    /**
     * 默认的内存缓存大小
     */
    private static final int DEFAULT_MEM_CACHE_SIZE = 100;

    private float memoryModerateMultiple = DEFAULT_MEMORY_MODERATE_MULTIPLE;
    private float memoryLowMultiple = DEFAULT_MEMORY_LOW_MULTIPLE;
    private float memoryCriticalMultiple = DEFAULT_MEMORY_CRITICAL_MULTIPLE;
    /**
     * The last status applied. It starts at 0, which maps to multiple 1.0, and repeating a status
     * is ignored.
     */
    private int memoryStatus = 0;

    /**
     * Factor applied in getMaxSize; only onMemoryStatusUpdate changes it.
     */
    private float cacheSizeMultiple = DEFAULT_MULTIPLE;

    /**
     * Order is moderate, low, critical, matching the indices read in updateCacheMultiples.
     */
    private static final String DEFAULT_CACHE_SIZE_MULTIPLE = "0.6,0.2,0";

    /**
     * Only the exact value 1 enables it; any other value, including the default 0, disables it.
     */
    private boolean isDynamicCalcEnabled() {
        return ServiceLocator.getAdContext().getConfig().getIntWithDefault("ad_struct_cache_size_dyn_calc_enable", 0) == 1;
    }

    /**
     * The instance is built when Holder is first touched, which happens through getInstance.
     */
    public static class Holder {
        public static StructCacheManager INSTANCE = new StructCacheManager();
    }

    /**
     * Static and filled lazily by isWhiteListed. It is read from config again on each call while
     * the value is still empty.
     */
    private static String structWhiteAdnList = "";

    public static StructCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private void loadDiskStructs() {
        DiskStructStore.getInstance().loadStructs(new DiskStructStore.DiskLoadCallback() {
            @Override
            public void onLoadComplete(Map<String, AdStruct> data) {
                // A null result leaves the cache untouched, and the completion log then reports
                // size 0.
                if (data != null) {
                    memCache.putAll(data);
                    RunLog.d(TAG, "get local data, local data size: " + data.size() + "  , cache size: " + memCache.size());
                }

                RunLog.i(TAG, "load disk structs complete size = " + (data != null ? data.size() : 0));
            }
        });
    }

    /**
     * onStaticSubmitted receives the ads whose struct was found in memory. onDynamicSubmitted
     * receives the ads after the async load, or null when parsing is disabled or no ads remain
     * after filtering.
     */
    public interface SubmitCallback {
        void onStaticSubmitted(@Nullable List<AdData> staticStructLoadedAds);
        void onDynamicSubmitted(List<AdData> dynamicAds);
    }

    public interface DynamicCallback {
        void onDynamicResult(List<AdStruct> structs);
    }

    public interface LoadCallback {
        void onLoaded();
    }

    /**
     * Skips null ads and ads whose adn id is in the white list, so no struct handling is done for
     * those ads.
     */
    private List<AdData> filterValidAds(List<AdData> originAds) {
        List<AdData> ret = new ArrayList<>();
        for (AdData ad : originAds) {
            if (ad == null) {
                continue;
            }

            if (isWhiteListed(ad)) {
                continue;
            }
            ret.add(ad);
        }
        return ret;
    }

    private List<AdnAdapter> filterValidAdapters(List<AdnAdapter> originAdapters) {
        List<AdnAdapter> ret = new ArrayList<>();
        for (AdnAdapter adapter : originAdapters) {
            if (adapter == null) {
                continue;
            }
            if (isWhiteListed(adapter.getAdData())) {
                continue;
            }
            ret.add(adapter);
        }
        return ret;
    }

    /**
     * Stops at the first adapter without a struct; an empty list yields true.
     */
    private boolean allAdsHaveStruct(List<AdnAdapter> adapters) {
        boolean ret = true;
        for (AdnAdapter adapter : adapters) {
            AdStruct struct = adapter.getAdData().getAdStruct();
            if (struct == null) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    private boolean allAdaptersReady(List<AdnAdapter> adapters) {
        boolean allReady = true;
        for (AdnAdapter adapter : adapters) {
            if (!adapter.isStructReady()) {
                allReady = false;
                break;
            }
        }
        return allReady;
    }

    /**
     * Compares whole tokens: with list "1,14", adn id "14" matches but "141" does not.
     */
    private static boolean isWhiteListed(@NonNull AdData ad) {
        if (StringUtils2.isEmpty(structWhiteAdnList)) {
            structWhiteAdnList = ServiceLocator.getAdContext().getConfig().getStringValue(
                    "struct_white_adn_list",
                    "1,14,15,16");
        }

        if (StringUtils2.isNotEmpty(structWhiteAdnList)) {
            List<String> adnIdList = Arrays.asList(StringUtils2.split(structWhiteAdnList, ","));
            return adnIdList.contains(ad.getAdnInfo().getAdnIdStr());
        }
        return false;
    }

    /**
     * A negative configured size falls back to 100. The int cast truncates: a size of 100 with
     * multiple 0.6 gives 60, and with the critical multiple 0 gives 0.
     */
    private int getMaxSize() {
        int maxSize = ServiceLocator.getAdContext().getConfig().getIntWithDefault(
                "ad_struct_mem_cache_size", DEFAULT_MEM_CACHE_SIZE);
        if (maxSize < 0) {
            maxSize = DEFAULT_MEM_CACHE_SIZE;
        }

        return (int)(maxSize * cacheSizeMultiple);
    }

    private StructCacheManager() {
        // The multiples must be parsed before any memory-status callback can use them.
        // cacheSizeMultiple is still 1.0 here, so the initial capacity is the full configured
        // size.
        updateCacheMultiples();

        int maxSize = getMaxSize();
        memCache = new LruCache2<>(8, getMaxSize());

        boolean isDynamicCalcEnabled = isDynamicCalcEnabled();
        // The listener is registered only after memCache exists, because onMemoryStatusUpdate
        // resizes it.
        if (isDynamicCalcEnabled) {
            MemoryMonitor2.getInstance().addListener(this);
        }

        RunLog.d(TAG, "init, max memory cache size: " + maxSize
                + " ,dynamic cult cache size: " + isDynamicCalcEnabled);

        // A change to the cache size resizes the cache using the current multiple. A change to the
        // enable flag is re-read on executor 1, which then adds or removes this instance as a
        // memory listener.
        ServiceLocator.getAdContext().getConfig().addKeyCallback(new ServerConfig.ParamCallback(
                "ad_struct_mem_cache_size", "ad_struct_cache_size_dyn_calc_enable"
        ) {
            @Override
            public void onValueChanged(String key, Object value) {
                if ("ad_struct_mem_cache_size".equals(key)) {
                    int maxSize = readMaxSize(StructCacheManager.this);
                    memCache.setMaxSize(maxSize);
                    RunLog.d(TAG, "config update, max memory cache size: " + maxSize
                            + " ,new cache size: " + memCache.size());
                } else if ("ad_struct_cache_size_dyn_calc_enable".equals(key)) {
                    TaskExecutor.post(1, new Runnable() {
                        @Override
                        public void run() {
                            boolean enabled = checkDynamicCalc(StructCacheManager.this);
                            if (enabled) {
                                MemoryMonitor2.getInstance().addListener(StructCacheManager.this);
                            } else {
                                MemoryMonitor2.getInstance().removeListener(StructCacheManager.this);
                            }

                            RunLog.d(TAG, "config update, dynamic cult cache size: " + enabled);
                        }
                    }, false);
                }
            }
        });
    }

    /**
     * If fewer than three entries are present, the index access throws and all three multiples
     * fall back to their defaults. For example, "0.5,0.1" first sets moderate to 0.5, but the
     * failure at index 2 resets it to 0.6.
     */
    private void updateCacheMultiples() {
        String multiples = ServiceLocator.getAdContext().getConfig().getStringValue(
                "ad_struct_cache_size_multiple", DEFAULT_CACHE_SIZE_MULTIPLE );
        try {
            String[] stringSet = StringUtils2.split(multiples, ",");
            memoryModerateMultiple = FloatParser.parseFloat(stringSet[0], 0.6f);
            memoryLowMultiple = FloatParser.parseFloat(stringSet[1], 0.2f);
            memoryCriticalMultiple = FloatParser.parseFloat(stringSet[2], 0.0f);

            RunLog.d(TAG, "updateCacheMaxSizeMultiple, mMemoryModerateMultiple: "
                    + memoryModerateMultiple
                    + ", mMemoryLowMultiple: " + memoryLowMultiple
                    + ", mMemoryCriticalMultiple: " + memoryCriticalMultiple);
        } catch (Throwable e) {
            RunLog.e(TAG, "updateCacheMaxSizeMultiple error", e);
            memoryModerateMultiple = DEFAULT_MEMORY_MODERATE_MULTIPLE;
            memoryLowMultiple = DEFAULT_MEMORY_LOW_MULTIPLE;
            memoryCriticalMultiple = DEFAULT_MEMORY_CRITICAL_MULTIPLE;
        }
    }

    /**
     * Disk structs reach the cache only after this background task completes, so earlier static
     * lookups cannot see them.
     */
    public void start() {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                loadDiskStructs();
            }
        });
    }

    /**
     * 提交新的广告，先从内存缓存读取广告内容，再异步加载广告内容并存入缓存
     *
     * @param staticRequestCallback 静态及动态提交结果回调
     */
    public void submitAds(final AdRequest adRequest, final List<AdData> originAds, final SubmitCallback staticRequestCallback) {
        if (!StructConfig.getInstance().isParseAdStructContentEnable(adRequest)) {
            RunLog.i(TAG, "submit ads, but isParseAdStructContentEnable is false, do nothing");
            staticRequestCallback.onDynamicSubmitted(null);
            return;
        }

        final List<AdData> list = filterValidAds(originAds);
        if (CollectionUtil.isEmpty(list)) {
            staticRequestCallback.onDynamicSubmitted(null);
            return;
        }

        submitStaticAds(list, staticRequestCallback);

        TaskExecutor.post(3, new Runnable() {
            @Override
            public void run() {
                submitDynamicAds(adRequest, list, staticRequestCallback);
            }
        });
    }

    private void submitStaticAds(@NonNull List<AdData> ads, @Nullable SubmitCallback staticRequestCallback) {
        List<AdData> staticStructLoadedAds = new ArrayList<>();
        for (AdData ad : ads) {
            String adKey = resolveAdKey(ad);
            AdStruct struct = getStruct(adKey);
            // Key 1110 is written even when struct is null, so an ad without a cache hit holds
            // null there.
            ad.put(1110, struct);

            if (struct != null) {
                // Key 1111 gets 1 on a memory hit and 2 in the dynamic path; recordAdContentSource
                // later reads it.
                ad.put(1111, 1);
                staticStructLoadedAds.add(ad);
            }
            RunLog.i(TAG, ad.getAdnInfo().getSlotKey() + " " + ad.getAdnInfo().getPlacementId() + " " + adKey
                    + " static submit ad " +
                    ((struct != null) ? "success" : "fail"));
        }

        if (staticRequestCallback != null) {
            staticRequestCallback.onStaticSubmitted(staticStructLoadedAds);
        }
    }

    /**
     * Results are matched to ads by position. Only non-null, valid structs are attached and
     * cached, and the callback fires with the same ads list whether or not the load succeeded.
     */
    private void submitDynamicAds(final AdRequest adRequest, final List<AdData> ads, final SubmitCallback callback) {
        RunLog.i(TAG, adRequest.getSlotKey() + " start dynamic submit ads");
        final long startTime = SystemClock.uptimeMillis();

        StructConfig.getInstance().loadDynamicStructs(adRequest, ads, new DynamicCallback() {
            @Override
            public void onDynamicResult(List<AdStruct> result) {
                if (!CollectionUtil.isEmpty(result)) {
                    RunLog.i(TAG, adRequest.getSlotKey() +
                            " dynamic submit ads complete took time = " + (SystemClock.uptimeMillis() - startTime));

                    for (int i = 0; i < ads.size(); i++) {
                        AdData ad = ads.get(i);

                        AdStruct struct = pickStruct(result, i);

                        // Stays empty when no valid struct is picked, so the log line shows no
                        // key.
                        String adKey = "";
                        if (struct != null && struct.isValid()) {
                            ad.put(1110, struct);
                            ad.put(1111, 2);

                            adKey = resolveAdKey(ad);
                            // The containsKey result is only logged; putValue is called either
                            // way.
                            boolean contains = memCache.containsKey(adKey);
                            memCache.putValue(adKey, struct);
                            RunLog.d(TAG, "dynamic, put data, contains: " + contains
                                            + "  , cache size: " + memCache.size());
                        }

                        RunLog.i(TAG, ad.getAdnInfo().getSlotKey() + " " + ad.getAdnInfo().getPlacementId()
                                + " " + adKey + " dynamic submit ad " +
                                ((struct != null) ? "success" : "fail"));
                    }

                    // The whole result list is handed to the disk store, including entries skipped
                    // above.
                    DiskStructStore.getInstance().saveStructs(result);
                } else {
                    RunLog.i(TAG, adRequest.getSlotKey() + " dynamic submit ads fail");
                }

                callback.onDynamicSubmitted(ads);
            }
        });
    }

    /**
     * The static lookup and the dynamic put both use this method, so a struct cached by one pass
     * is found by the next.
     */
    private String resolveAdKey(@NonNull AdData ad) {
        String result = "";
        String id = ad.getAssetId();
        if (StringUtils2.isNotEmpty(id)) {
            result = id;
        } else {
            result = AdKeyUtil.getAdKey(ad);
        }
        return result;
    }

    @Nullable
    private AdStruct getStruct(String adKey) {
        // An empty key returns null without touching the cache.
        if (StringUtils2.isEmpty(adKey)) {
            return null;
        }

        AdStruct result = null;
        result = memCache.get(adKey);

        return result;
    }

    /**
     * A result list shorter than the ad list leaves the trailing ads without a struct.
     */
    private AdStruct pickStruct(List<AdStruct> results, int index) {
        AdStruct resut = null;
        if (index >= results.size()) {
            return null;
        }

        resut = results.get(index);
        return resut;
    }

    /**
     * Copies key 1111 into 1112, defaulting to -1 for ads never submitted. For each adapter it
     * appends "adnId_price_version_policyNew_policyOld&", with an empty version when there is no
     * struct. It returns null when parsing is disabled or the adapter list is empty.
     */
    public Map<String, String> recordAdContentSource(AdRequest adRequest, @NonNull List<AdnAdapter> adnAdapters) {
        if (!StructConfig.getInstance().isParseAdStructContentEnable(adRequest)) {
            RunLog.i(TAG, "recordAdContentSourceBeforeFilter, but isParseAdStructContentEnable is false, do nothing");
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (AdnAdapter adnAdapter : adnAdapters) {
            int policyNew = (int)adnAdapter.getAdData().get(1111, -1);
            adnAdapter.getAdData().put(1112, policyNew);

            int policyOld = adnAdapter.getAdData().getLoadAdContentPolicy();
            AdStruct adStruct = adnAdapter.getAdData().getAdStruct();
            String version = adStruct != null ? adStruct.version : "";

            sb.append(adnAdapter.getAdnInfo().getAdnId());
            sb.append("_");
            sb.append(adnAdapter.getPrice());
            sb.append("_");
            sb.append(version);
            sb.append("_");
            sb.append(policyNew);
            sb.append("_");
            sb.append(policyOld);
            sb.append("&");
        }

        try {
            String adInfo = sb.toString().trim();
            if (StringUtils2.isNotEmpty(adInfo)) {
                Map<String, String> params = new HashMap<>(4);
                // Drops the trailing "&" left by the last adapter.
                params.put("bid_info_adv_info", adInfo.substring(0, adInfo.length() - 1));
                return params;
            }
        } catch (Throwable e) {
            RunLog.e(TAG, "recordAdContentSourceBeforeFilter error", e);
        }

        return null;
    }

    /**
     * 对广告data部分的异步加载，全部加载完成或超时后回调
     */
    public void asyncLoadStruct(final AdRequest request, List<AdnAdapter> adapters, final LoadCallback callback) {
        final List<AdnAdapter> validAdapters = filterValidAdapters(adapters);
        if (CollectionUtil.isEmpty(validAdapters)) {
            callback.onLoaded();
            return;
        }

        RunLog.i(TAG, request.getSlotKey() + " asyncLoadStruct start size = " + validAdapters.size());

        if (allAdsHaveStruct(validAdapters) || allAdaptersReady(validAdapters)) {
            RunLog.i(TAG, request.getSlotKey() + " async load structs all structs ready");
            callback.onLoaded();
            return;
        }

        // Whichever of timeout or full completion fires first calls back; the other one is then
        // ignored, so the callback runs only once.
        final AtomicBoolean finished = new AtomicBoolean(false);
        final Runnable timeoutTask = new Runnable() {
            @Override
            public void run() {
                if (!finished.compareAndSet(false, true)) {
                    return;
                }
                RunLog.i(TAG, request.getSlotKey() + " async load structs on timeout");
                for (AdnAdapter adapter : validAdapters) {
                    adapter.onStructLoadTimeout();
                }
                callback.onLoaded();
            }
        };

        // The config value is in seconds; the default of 3 gives 3000 ms.
        long timeout = request.getAdContext().getConfig().getIntWithDefault("fb_bid_info_slot_wait_time", 3) * 1000L; // 默认3秒
        TaskExecutor.postDelayed(1, timeoutTask, timeout);

        final int totalSize = validAdapters.size();
        // Counts onLoaded calls, not distinct adapters; completion fires when the count reaches
        // the number of valid adapters.
        final AtomicInteger completedCount = new AtomicInteger(0);

        for (AdnAdapter adapter : validAdapters) {
            adapter.loadStruct(new LoadCallback() {
                @Override
                public void onLoaded() {
                    int current = completedCount.incrementAndGet();
                    if (current >= totalSize) {
                        RunLog.i(TAG, request.getSlotKey()
                                + "async load structs on load call back totalSize = " + totalSize);
                        // Removing the timeout first keeps it from running later; the
                        // compareAndSet still guards against a timeout that has already started.
                        TaskExecutor.removeRunnable(timeoutTask);
                        if (finished.compareAndSet(false, true)) {
                            callback.onLoaded();
                        }
                    }
                }
            });
        }
    }

    /**
     * Statuses 0, 1 and any unknown value map to 1.0, while 2, 3 and 4 use the moderate, low and
     * critical multiples. With defaults and a configured size of 100, status 3 resizes the cache
     * to 20.
     */
    @Override
    public void onMemoryStatusUpdate(int newStatus) {
        if (memoryStatus == newStatus) {
            return;
        }

        memoryStatus = newStatus;

        float multiple = DEFAULT_MULTIPLE;
        switch (newStatus) {
            case 0:
            case 1: {
                multiple = DEFAULT_MULTIPLE;
                break;
            }
            case 2: {
                multiple = memoryModerateMultiple;
                break;
            }
            case 3: {
                multiple = memoryLowMultiple;
                break;
            }
            case 4: {
                multiple = memoryCriticalMultiple;
                break;
            }
            default: {
                multiple = DEFAULT_MULTIPLE;
            }
        }

        cacheSizeMultiple = multiple;
        int newMaxSize = getMaxSize();
        memCache.setMaxSize(newMaxSize);
        RunLog.d(TAG, "onMemoryStatusUpdate, newStatus: " + newStatus + " ,multiple: " + multiple
                + " , max cache size: " + newMaxSize);
    }

    /**
     * Static helpers used by the config callback to reach this instance's getMaxSize and
     * isDynamicCalcEnabled.
     */
    private static int readMaxSize(StructCacheManager instance) {
        return instance.getMaxSize();
    }

    private static boolean checkDynamicCalc(StructCacheManager instance) {
        return instance.isDynamicCalcEnabled();
    }
}
