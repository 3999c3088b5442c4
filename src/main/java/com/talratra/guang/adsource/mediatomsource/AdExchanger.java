/*
 * Decides whether a cached, still unshown ad can be swapped for an offer from the "meteor" source,
 * and if so carries out the swap across the in-memory cache pools. exchangeAd enters runExchange,
 * which runs a chain of guard checks and then posts the ad's details through ExchangeApi.request.
 * Each passed check appends a "code-millis," entry to a shared processStat builder. The response
 * handler validates the offer, rewrites the given PositionConfigItem to the meteor position and
 * builds a new AdLoader. It then scans the temporary, normal, high-eCPM, shared and bottom pools
 * in that order with scanPoolForAd and hands each hit to enqueueForReplace. Every early return,
 * and the end of both network handlers, goes through callbackResult, which logs in debug mode,
 * reports timings and the processStat trail through ExchangeReporter, and notifies an optional
 * ExchangeCallback.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;

import org.json.JSONObject;

/**
 * The int constants below fall into two separate numbering spaces: the SCAN_ values equal the
 * literals 1 to 4 that scanPoolForAd returns, while the STEP_ values and the rest are the codes
 * reported through callbackResult. So 1 means SCAN_NONE from a scan but EXCHANGE_SUCCESS in a
 * report, and 3 means SCAN_REPLACE_SHOWN or RESULT_INVALID_DATA. debugPackageOverride is read only
 * in step 5, and only in debug mode.
 */
public class AdExchanger {

    /**
     * 缓存池检索：未找到需替换或剔除的广告
     */
    public static final int SCAN_NONE = 1;

    /**
     * 缓存池检索：找到替换广告
     */
    public static final int SCAN_REPLACE_FOUND = 2;

    /**
     * 缓存池检索：替换广告已展示
     */
    public static final int SCAN_REPLACE_SHOWN = 3;

    /**
     * 缓存池检索：仅找到流星盘广告
     */
    public static final int SCAN_METEOR_FOUND = 4;

    /**
     * 不替换，功能未开启
     */
    public static final int STEP_FEATURE_DISABLED = 21;

    /**
     * 不替换，AdLoader或PositionConfigItem为空
     */
    public static final int STEP_LOADER_MISSING = 22;

    /**
     * 不替换，原广告已展示或待删除
     */
    public static final int STEP_ORIGINAL_SHOWN = 23;

    /**
     * 不替换，AdLoader-StatisticsAdBean为空
     */
    public static final int STEP_STATS_MISSING = 24;

    /**
     * 不替换，AdAppPackageName为空
     */
    public static final int STEP_PACKAGE_MISSING = 25;

    /**
     * 不替换，流星盘未依赖
     */
    public static final int STEP_METEOR_MISSING = 27;
    /**
     * 不替换，不支持的广告类型
     */
    public static final int STEP_UNSUPPORTED_TYPE = 28;
    /**
     * 不替换，广告源为meteor
     */
    public static final int STEP_METEOR_SOURCE = 29;
    /**
     * 替换失败，接口返回数据为空
     */
    public static final int RESPONSE_EMPTY = 7;
    /**
     * 替换失败，接口返回数据无效：PositionId或AdPlanId或AdIdeasId为空
     */
    public static final int RESULT_INVALID_DATA = 3;
    /**
     * 不替换，替换广告已展示或已标记删除
     */
    public static final int SKIP_SHOWN_OR_DELETED = 8;
    /**
     * 替换失败，AdLoader创建失败
     */
    public static final int LOADER_CREATE_FAILED = 9;
    /**
     * 替换失败，AdLoader信息构建失败
     */
    public static final int LOADER_INFO_FAILED = 6;
    /**
     * 替换成功
     */
    public static final int EXCHANGE_SUCCESS = 1;
    /**
     * 替换失败，替换广告已展示
     */
    public static final int ALREADY_SHOWN = 2;
    /**
     * 所有缓存池未找到替换广告
     */
    public static final int NO_CACHE_MATCH = 5;
    /**
     * 接口错误
     */
    public static final int REQUEST_FAILED = 4;

    /**
     * 用于检测替换流程的指定包名，用于调试时指定替换包名。只有测试模式下有效
     */
    public static String debugPackageOverride;

    /**
     * Receives the outcome of a run from callbackResult. onSuccess is called only for
     * EXCHANGE_SUCCESS, and callbackResult passes null for both loaders. onFailure gets every
     * other code, and its default does nothing, so an implementer may override onSuccess alone.
     */
    public interface ExchangeCallback {
        /**
         * 广告替换成功回调
         */
        void onSuccess(AdLoader adLoaderToRemove, AdLoader adLoaderToLoad);

        /**
         * 广告替换失败回调
         */
        default void onFailure(int errorCode, String errorMessage) {

        }
    }

    /**
     * 广告替换入口：runExchange 的公开调用，不带结果回调（结果只上报埋点）。
     */
    public static void exchangeAd(Context context, final String sessionId, final AdLoader adLoader, PositionConfigBean.PositionConfigItem originalAdConfig) {
        // Passes a null callback, so callers of this entry learn the outcome only through the
        // ExchangeReporter report. For any run that reaches the network request, or the
        // meteor-source branch, the report is made after this method has returned.
        runExchange(context, sessionId, adLoader, originalAdConfig, null);
    }

    /**
     * 广告替换核心实现
     */
    private static void runExchange(Context context, String adSessionId, AdLoader originalAdLoader, PositionConfigBean.PositionConfigItem targetAdConfig, ExchangeCallback callback) {
        // startTime is the base for every reported duration: costTime, the pre-request time and
        // the timeoutTimeMillis handed to the new loader. uptimeMillis counts from boot, so it
        // does not jump when the wall clock is changed.
        final long startTime = SystemClock.uptimeMillis();
        // Gets one "code-millis," entry per passed step, keyed by that step's constant, and
        // callbackResult appends the final code. For example, a run that stops at step 7 leaves
        // something like "21-0,22-0,23-1,24-0,25-0,27-0,", where each number is the time spent in
        // that step.
        final StringBuilder processStat = new StringBuilder();// 流程执行情况
        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_AD_LOAD", "exchange：" + "广告替换流程开始...");
        }

        // Exceptions from JSONObject.put are swallowed here and below, so a failed put only leaves
        // that key out. logParams is the report payload only up to the network request; later
        // reports send requestParams instead.
        JSONObject logParams = new JSONObject();
        try {
            logParams.put("sessionId", adSessionId);
        } catch (Exception e) {}

        // 1.广告配置是否开启替换
        long tempStartTime = SystemClock.uptimeMillis();
        // Step 1 comes before the null checks, so with the feature off even a null loader or
        // config reports STEP_FEATURE_DISABLED.
        if (!AutoStrategyConfigManager.getInstance().isExchangeEnabled()) {
            final String logTag = "exchange：";
            // requestTime is the time elapsed since startTime, and responseTime is 0 because no
            // request was made.
            callbackResult(STEP_FEATURE_DISABLED, "不替换，功能未开启", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            processStat.append(STEP_FEATURE_DISABLED).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 2.AdLoader或PositionConfigItem必须有效
        tempStartTime = SystemClock.uptimeMillis();
        // This must precede step 3 and the logTag built after it, since both dereference the
        // loader and the config.
        if (originalAdLoader == null || targetAdConfig == null) {
            final String logTag = "exchange：";
            callbackResult(STEP_LOADER_MISSING, "不替换，AdLoader或PositionConfigItem为空", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            processStat.append(STEP_LOADER_MISSING).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 3.原广告必须未展示且未待删除
        tempStartTime = SystemClock.uptimeMillis();
        // The loader must be unshown and carry none of flags 2, 4, 8 or 16. Flag 16 is what
        // enqueueForReplace and markExistingForReplace add when they mark a loader for removal, so
        // a loader already displaced by an earlier exchange is refused here.
        if (originalAdLoader.isShown() || originalAdLoader.hasFlag(2) || originalAdLoader.hasFlag(4) || originalAdLoader.hasFlag(8) || originalAdLoader.hasFlag(16)) {
            final String logTag = "exchange：";
            callbackResult(STEP_ORIGINAL_SHOWN, "不替换，原广告已展示或待删除", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            processStat.append(STEP_ORIGINAL_SHOWN).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 4.AdLoader-StatisticsAdBean 必须有效
        tempStartTime = SystemClock.uptimeMillis();
        // 接口日志前缀
        final String logTag = "exchange：" + "[" + targetAdConfig.getAdPlatform() + "-" + targetAdConfig.getAdId() + "] ";
        // The CachedValue supplies every field that buildRequestParams sends, the two ids used by
        // the pool scan, and the source tested in step 9. The log message names it
        // StatisticsAdBean.
        CachedValue cachedValue = originalAdLoader.getCachedValue();
        if (cachedValue == null) {
            callbackResult(STEP_STATS_MISSING, "不替换，AdLoader-StatisticsAdBean为空", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            processStat.append(STEP_STATS_MISSING).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 5.测试模式下允许修改指定安全校验包名用于检测替换流程
        tempStartTime = SystemClock.uptimeMillis();
        // The override is written into the loader's own CachedValue. The changed package name
        // therefore stays on that loader after this run, and it is also what buildRequestParams
        // sends.
        if (AdSdk.isDebugMode() && !TextUtils.isEmpty(debugPackageOverride)) {
            cachedValue.setAdAppPackageName(debugPackageOverride);
        }

        // 6.AdLoader-StatisticsAdBean-AdAppPackageName 包名必须有效
        final String adAppPackageName = cachedValue.getAdAppPackageName();
        // tempStartTime is not reset after step 5, so the time recorded under code 25 also covers
        // the debug override.
        if (TextUtils.isEmpty(adAppPackageName)) {
            callbackResult(STEP_PACKAGE_MISSING, "不替换，AdAppPackageName为空", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            try {
                logParams.put("adAppPackageName", adAppPackageName);
            } catch (Exception e) {}
            processStat.append(STEP_PACKAGE_MISSING).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 7.流星盘SDK是否存在
        tempStartTime = SystemClock.uptimeMillis();
        // Meteor must be registered with a real AdConfig; an EmptyAdConfig counts the same as
        // none.
        AdConfig meteorConfig = AdSourceRegistry.getInstance().getAdConfig("meteor");
        if (meteorConfig == null || meteorConfig instanceof EmptyAdConfig) {
            callbackResult(STEP_METEOR_MISSING, "不替换，流星盘未依赖", logTag, callback, true, logParams, null, startTime, tempStartTime, SystemClock.uptimeMillis() - startTime, 0, processStat);
            return;
        } else {
            processStat.append(STEP_METEOR_MISSING).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }

        // 8.广告类型限制（目前仅支持以下广告类型）
        tempStartTime = SystemClock.uptimeMillis();
        // Only position types 6, 5, 4, 3, 1 and 8 pass. Any other value ends the run with
        // STEP_UNSUPPORTED_TYPE, and the type is appended to the message.
        int positionType = originalAdLoader.getAdPosType();
        if (positionType != 6
                && positionType != 5
                && positionType != 4
                && positionType != 3
                && positionType != 1
                && positionType != 8) {
            callbackResult(STEP_UNSUPPORTED_TYPE, "不替换，不支持的广告类型" + positionType, logTag, callback, true, logParams, null, startTime, tempStartTime, 0, 0, processStat);
            return;
        } else {
            processStat.append(STEP_UNSUPPORTED_TYPE).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
        }


        // 9.原广告源为非meteor才能进行替换
        final long sourceCheckStartTime = SystemClock.uptimeMillis();
        // An ad that already comes from meteor is not exchanged again. The pool walk in
        // markExistingForReplace is handed to AdThreadRunner.execute and runExchange returns at
        // once. The later report says whether the original was marked for removal because another
        // loader of the same task had already been exchanged, and the code-29 entry joins
        // processStat at that point.
        if ("meteor".equalsIgnoreCase((cachedValue.getAdSource()))) {
            AdThreadRunner.execute(() -> {
                boolean flag = markExistingForReplace(originalAdLoader, logTag);
                callbackResult(STEP_METEOR_SOURCE, "不替换，广告源为meteor。" + (flag ? "需丢弃，相同sessionId已替换完成" : "不丢弃，相同sessionId未替换"), logTag, callback, true, logParams, null, startTime, sourceCheckStartTime, 0, 0, processStat);
            });
            return;
        } else {
            processStat.append(STEP_METEOR_SOURCE).append("-").append(SystemClock.uptimeMillis() - sourceCheckStartTime).append(",");
        }

        // 发起接口请求
        JSONObject requestParams = buildRequestParams(cachedValue);
        // Freezes the time spent before the request. Every later callbackResult, including the one
        // in onError, reports it as requestTime.
        final long interfaceRequestTime = SystemClock.uptimeMillis() - startTime;// 接口请求前耗时

        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_AD_LOAD", logTag + "发起接口请求...");
        }
        // Either onResponse or onError runs after runExchange has returned. Both use the final
        // locals captured above, and processStat keeps growing inside whichever one runs.
        ExchangeApi.request(AdSdk.getApplication(), requestParams, new Callbacks.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject result) {
                if (AdSdk.isDebugMode()) {
                    Logger4.log("ygsdk_AD_LOAD", logTag + "接口请求成功。");
                }
                final long interfaceResponseTime = SystemClock.uptimeMillis();// 接口返回时间

                long tempStartTime = SystemClock.uptimeMillis();
                // 8. 接口返回数据非空校验
                if (result == null) {
                    // releaseSession gets the package name only on the two response-rejection
                    // paths; the later rejections do not call it.
                    releaseSession(adAppPackageName);
                    // From here on requestParams is the reported payload, and responseTime is
                    // measured from interfaceResponseTime, the moment the response arrived.
                    callbackResult(RESPONSE_EMPTY, "替换失败，接口数据为空", logTag, callback, true, requestParams, null, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                    return;
                } else {
                    processStat.append(RESPONSE_EMPTY).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
                }

                tempStartTime = SystemClock.uptimeMillis();
                // 9. 接口返回数据有效性校验
                final String positionId = result.optString("positionId", "");
                final double adEcpmOffer = result.optDouble("adEcpmOffer", -1);
                final int adSort = result.optInt("adSort", -1);
                final String adPlanId = result.optString("adPlanId", "");
                final String adIdeasId = result.optString("adIdeasId", "");
                // Adds the offered meteor position id to the log prefix for every later line of
                // this run.
                final String realLogTag = logTag + "->[" + positionId + "]";
                // Only a negative adEcpmOffer is rejected, so an offer of 0 passes. For example,
                // {"positionId":"p1","adEcpmOffer":0,"adPlanId":"a","adIdeasId":"b"} continues,
                // while a response without adEcpmOffer gets -1 and stops with RESULT_INVALID_DATA.
                if (TextUtils.isEmpty(positionId) || adEcpmOffer < 0 || TextUtils.isEmpty(adPlanId) || TextUtils.isEmpty(adIdeasId)) {
                    releaseSession(adAppPackageName);
                    callbackResult(RESULT_INVALID_DATA, "替换失败，接口返回数据无效：PositionIdId或AdPlanId或AdIdeasId为空", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                    return;
                } else {
                    processStat.append(RESULT_INVALID_DATA).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
                }

                // The original's state is checked again because it can be shown or flagged while
                // the request is in flight. An ad that was displayed meanwhile is left alone, and
                // no pool is touched.
                tempStartTime = SystemClock.uptimeMillis();
                // 10. 原广告必须未展示且未待删除
                if (originalAdLoader.isShown() || originalAdLoader.hasFlag(2) || originalAdLoader.hasFlag(4) || originalAdLoader.hasFlag(8) || originalAdLoader.hasFlag(16)) {
                    callbackResult(SKIP_SHOWN_OR_DELETED, "不替换，替换广告已展示或已标记删除", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                    return;
                } else {
                    processStat.append(SKIP_SHOWN_OR_DELETED).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
                }

                tempStartTime = SystemClock.uptimeMillis();
                // 构建新的 AdLoader
                final String taskId = cachedValue.getSessionId();
                final String replaceSessionId = cachedValue.getReplaceSessionId();
                final String firstPositionTaskId = cachedValue.getAdPosId();

                // 将对应配置修改为流星盘
                targetAdConfig.setAdPlatform("meteor");
                // The caller's PositionConfigItem is modified in place, and only after the
                // response has passed validation. Anyone else holding it sees the meteor platform,
                // the offered position id, the prefixed names and the offered price as third-party
                // eCPM. Running again with the same item prefixes the names a second time.
                targetAdConfig.setAdId(positionId);
                targetAdConfig.setAdName("【流星盘】" + targetAdConfig.getAdName());
                targetAdConfig.setAdType(targetAdConfig.getAdPositionType());
                targetAdConfig.setAdTypeName("【流星盘】" + targetAdConfig.getAdTypeName());
                targetAdConfig.setThirdEcpm(adEcpmOffer);// 设置新的三方价

                // The template config for the original's position type supplies the cache count
                // passed to the factory.
                int splashCacheCount = AutoStrategyConfigManager.getInstance().getTemplateConfig(positionType).cacheCount;
                // Time already spent in this run; for example 350 if the response arrives 350 ms
                // after startTime.
                long timeoutTimeMillis = SystemClock.uptimeMillis() - startTime;
                ExtAdCallback interstitialVideoCallback = null;
                // The new loader inherits the original's listener only when it is an
                // ExtAdCallback; otherwise it is created with null.
                if (originalAdLoader.getAdListener() instanceof ExtAdCallback) {
                    interstitialVideoCallback = (ExtAdCallback) originalAdLoader.getAdListener();
                }
                // The new loader shares the original's ad params, position config and AdWorker.
                // That worker's settings later decide which pool enqueueForReplace puts it into.
                AdLoader adLoaderToLoad = AdLoaderFactory.create(taskId, context, targetAdConfig, interstitialVideoCallback, originalAdLoader.getAdParams(), originalAdLoader.getAdPosConfig(), timeoutTimeMillis, firstPositionTaskId, originalAdLoader.getAdWorker(), splashCacheCount);
                if (adLoaderToLoad == null) {
                    callbackResult(9, "替换失败，AdLoader创建失败", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                    return;
                } else {
                    if (AdSdk.isDebugMode()) {
                        Logger4.log("ygsdk_AD_LOAD", realLogTag + "AdLoader创建成功");
                    }
                    // The entry recorded under LOADER_CREATE_FAILED (9) means creation passed. The
                    // failure branch above reports the literal 9, which is the same code.
                    processStat.append(LOADER_CREATE_FAILED).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
                }
                tempStartTime = SystemClock.uptimeMillis();

                // These values are written before buildExchangeInfo reads the loader and before
                // the loader enters any pool.
                adLoaderToLoad.getCachedValue().setExchangeStartTime(startTime);
                adLoaderToLoad.getCachedValue().setAdSort(adSort);

                adLoaderToLoad.getCachedValue().setRealRequest(false);
                // The cache-load mark and the load mode are copied from the original. The
                // cache-load mark also decides, after success, whether PoolNotifier.startCaching
                // is called.
                if (originalAdLoader.isCacheLoad()) {
                    adLoaderToLoad.markCacheLoad();
                }
                adLoaderToLoad.setLoadMode(originalAdLoader.getLoadMode());

                // buildExchangeInfo and onExchangeSuccess both receive {"params": requestParams,
                // "response": result}. startTimeExchange is put into requestParams itself, so
                // every later report carries it too.
                JSONObject jsonObject = new JSONObject();
                try {
                    requestParams.put("startTimeExchange", startTime);
                    jsonObject.put("params", requestParams);
                    jsonObject.put("response", result);
                } catch (Exception e) {}
                boolean supportReplace = adLoaderToLoad.buildExchangeInfo(jsonObject);
                if (!supportReplace) {
                    callbackResult(LOADER_INFO_FAILED, "替换失败，AdLoader信息构建失败", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                    return;
                } else {
                    if (AdSdk.isDebugMode()) {
                        Logger4.log("ygsdk_AD_LOAD", realLogTag + "AdLoader信息构建成功");
                    }
                    processStat.append(LOADER_INFO_FAILED).append("-").append(SystemClock.uptimeMillis() - tempStartTime).append(",");
                }
                tempStartTime = SystemClock.uptimeMillis();

                // 遍历各缓存池，查找需替换或剔除的广告
                boolean replaceSuccess = false;// 是否找到广告进行替换
                // Shared across all pool scans and cleared only inside enqueueForReplace.
                // Candidates from a pool that returned 4 before any replacement stay in the list
                // and are handled together with the next pool that returns 2.
                List<ExchangeCandidate> replaceCandidates = new ArrayList<>();// 待处理的候选广告

                List<Pair<String, Collection<? extends SortedSet<CacheEntry>>>> poolItems = new ArrayList<>();
                // The temporary pool is scanned only when the original has an AdWorker. The order
                // temporary, normal, high-eCPM, shared, bottom decides which pool's hit becomes
                // the replacement.
                if (originalAdLoader != null && originalAdLoader.getAdWorker() != null) {
                    poolItems.add(new Pair<>("临时池", originalAdLoader.getAdWorker().getTempPool().getCacheSets()));
                }
                poolItems.add(new Pair<>("普通池", AdCachePool.getNormalPool().getCacheSets()));
                poolItems.add(new Pair<>("高价池", AdCachePool.getHighEcpmPool().getCacheSets()));
                poolItems.add(new Pair<>("共享池", AdCachePool.getSharedPool().getCacheSets()));
                poolItems.add(new Pair<>("兜底池", AdCachePool.getBottomPool().getCacheSets()));
                // For each pool, 3 reports ALREADY_SHOWN and returns whatever earlier pools did, 2
                // inserts the new loader, 4 after a success only marks entries, and 1 only logs.
                // For example, if the normal pool returns 4 and the high-eCPM pool returns 2,
                // enqueueForReplace gets both candidates, marks both for removal and inserts the
                // new loader for the exact match.
                for (Pair<String, Collection<? extends SortedSet<CacheEntry>>> poolItem : poolItems) {
                    int scanResult = scanPoolForAd(poolItem.second, taskId, replaceSessionId, replaceCandidates, poolItem.first, realLogTag);
                    if (scanResult == 3) {
                        callbackResult(ALREADY_SHOWN, "替换失败，替换广告已展示", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                        return;// 停止后续流程（不继续检索缓存池）
                    } else if (scanResult == 2) {
                        // replaceSuccess is passed as hasReplacedOrDeleteEx. Once a replacement
                        // has happened, later exact hits are only marked for removal and
                        // enqueueForReplace returns false, so success is not reported twice.
                        boolean inserted = enqueueForReplace(replaceCandidates, adLoaderToLoad, replaceSuccess, realLogTag);
                        replaceSuccess |= inserted;
                        if (inserted) {
                            callbackResult(EXCHANGE_SUCCESS, "替换成功", realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                            // Called after the success report, with the same params/response
                            // object that buildExchangeInfo received.
                            adLoaderToLoad.onExchangeSuccess(jsonObject);
                            if (originalAdLoader != null
                                    && originalAdLoader.getAdWorker() != null
                                    && originalAdLoader.getAdWorker().isAutoCache()
                                    && adLoaderToLoad.isCacheLoad()) {
                                PoolNotifier.startCaching(adLoaderToLoad, -2);
                            }
                        }
                    } else if (scanResult == 4 && replaceSuccess) {
                        // A replacement is already done, so meteor entries of the same task found
                        // in later pools are passed with true and are only marked for removal.
                        enqueueForReplace(replaceCandidates, adLoaderToLoad, true, realLogTag);
                    } else if (scanResult == 1) {
                        if (AdSdk.isDebugMode()) {
                            Logger4.log("ygsdk_AD_LOAD", realLogTag + "(" + poolItem.first + ")" + "未找到需替换或剔除的广告");
                        }
                    }
                }

                // 替换结果回调
                if (!replaceSuccess) {
                    // Reached when no enqueueForReplace call returned true. Candidates collected
                    // from pools that returned 4 are then left unmarked in the pools.
                    final String errorMessage = "所有缓存池未找到替换广告";
                    callbackResult(NO_CACHE_MATCH, errorMessage, realLogTag, callback, true, requestParams, result, startTime, tempStartTime, interfaceRequestTime, SystemClock.uptimeMillis() - interfaceResponseTime, processStat);
                }
                if (AdSdk.isDebugMode()) {
                    Logger4.log("ygsdk_AD_LOAD", realLogTag + "替换流程结束");
                }
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // YGServerError and any other VolleyError both contribute getMessage, and a null
                // error leaves only the prefix. The report uses the plain logTag because no
                // position id is known yet. The node start is now, so the final node time is about
                // 0, and responseTime is 0.
                final String errorMessage;
                if (error != null) {
                    if (error instanceof YGServerError) {
                        errorMessage = "接口错误：" + ((YGServerError) error).getMessage();
                    } else {
                        errorMessage = "接口错误：" + error.getMessage();
                    }
                } else {
                    errorMessage = "接口错误：";
                }
                callbackResult(REQUEST_FAILED, errorMessage, logTag, callback, true, requestParams, null, startTime, SystemClock.uptimeMillis(), interfaceRequestTime, 0, processStat);
            }
        });
    }

    /**
     * 流程结果回调
     *
     * @param errorCode      流程错误代码
     * @param errorMessage   流程结果描述
     * @param logTag         日志标签
     * @param processResult  是否上报流程结果
     * @param requestTime    接口请求耗时
     * @param responseTime   接口返回耗时
     * @param resultCallback 流程结果回调接口
     */
    private static void callbackResult(int errorCode, String errorMessage, String logTag,
                                       ExchangeCallback resultCallback, boolean processResult, JSONObject requestParams, JSONObject result,
                                       long executeStartTime, long nodeStartTime, long requestTime, long responseTime, StringBuilder processStat) {
        // Every call site here passes processResult true. The final node time is measured from
        // nodeStartTime, and costTime from executeStartTime is clamped to at least 0.
        if (AdSdk.isDebugMode()) {
            Logger4.log("ygsdk_AD_LOAD", logTag + errorMessage);
        }
        if (processResult) {
            long costTime = Math.max(SystemClock.uptimeMillis() - executeStartTime, 0);
            processStat.append(errorCode).append("-").append(SystemClock.uptimeMillis() - nodeStartTime).append(",");
            String process = processStat.toString();
            ExchangeReporter.report(requestParams, result, errorCode, errorMessage, requestTime, responseTime, costTime, process);
        }
        if (resultCallback != null) {
            // Only EXCHANGE_SUCCESS is routed to onSuccess; every other code, including the "not
            // replaced" step codes, goes to onFailure.
            if (errorCode == EXCHANGE_SUCCESS) {
                resultCallback.onSuccess(null, null);
            } else {
                resultCallback.onFailure(errorCode, errorMessage);
            }
        }
    }

    private static void releaseSession(String adPackageName) {
    }

    /**
     * 扫描指定缓存池，进行是否需要出池和删除的标记
     *
     * @param cachePools     指定缓存池的列表
     * @param taskId         广告任务ID
     * @param replaceTaskId  被替换的广告会话ID
     * @param resultList     收集需处理的候选广告
     * @param poolName       缓存池名称
     * @param logTag         日志标签
     * @return 检索结果 1：未找到替换和删除 2：找到替换但未展示 3：替换广告已展示 4：只找到删除
     */
    private static int scanPoolForAd(Collection<? extends SortedSet<CacheEntry>> cachePools, String taskId, String replaceTaskId, List<ExchangeCandidate> resultList, String poolName, String logTag) {
        // A null or empty collection returns 1 without touching resultList. Otherwise every entry
        // of every set is visited, and one entry can yield both an exact candidate and a meteor
        // candidate.
        if (cachePools != null && !cachePools.isEmpty()) {
            int scanResult = 1;
            for (SortedSet<CacheEntry> cachePool : cachePools) {
                if (cachePool != null) {
                    for (CacheEntry cacheEntry : cachePool) {
                        if (cacheEntry == null || cacheEntry.adLoader == null) {
                            continue;
                        }
                        // replaceTaskId must be non-null, since equals is called on it for each
                        // entry. A shown exact match returns 3 at once, and candidates this call
                        // has already added stay in resultList.
                        AdLoader currentLoader = cacheEntry.adLoader;
                        // 1.查找会话ID相同的广告
                        if (replaceTaskId.equals(currentLoader.getSessionId())) {
                            if (currentLoader.isShown()) {
                                // 替换广告已展示
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "(" + poolName + ")" + "替换广告已展示。" + cacheEntry.toString());
                                }
                                scanResult = 3;
                                return scanResult;
                            } else {
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "(" + poolName + ")" + "替换广告已找到：" + cacheEntry.toString());
                                }
                                // Once set, 2 is kept even if later entries match only the meteor
                                // rule, because 4 is written only while the result is still 1.
                                scanResult = 2;
                                // 记录为替换候选
                                resultList.add(new ExchangeCandidate(cachePool, cacheEntry, true, poolName.contains("临时池"), poolName.contains("共享池")));
                            }
                        }
                        // 2.查找同任务且未替换的meteor广告
                        if (("meteor").equals(currentLoader.getAdConfig() != null ? currentLoader.getAdConfig().getSourceType() : null)
                                && taskId.equals(currentLoader.getTaskId()) && (!currentLoader.isExchanged())) {
                            if (AdSdk.isDebugMode()) {
                                Logger4.log("ygsdk_AD_LOAD", logTag + "(" + poolName + ")" + "替换广告找到流星盘：" + cacheEntry.toString());
                            }
                            // 更新结果（如果未找到则设置为4）
                            if (scanResult == 1) {
                                // With entries in the order meteor then unshown exact match, the
                                // result goes from 1 to 4 and then to 2. With the exact match
                                // first, it stays 2.
                                scanResult = 4;
                            }
                            // Unexchanged meteor entries of the same task are recorded with
                            // exactMatch false, so enqueueForReplace only marks them. The
                            // temporary and shared flags come from whether the pool name contains
                            // the temporary or shared pool label.
                            resultList.add(new ExchangeCandidate(cachePool, cacheEntry, false, poolName.contains("临时池"), poolName.contains("共享池")));
                        }
                    }
                }
            }
            return scanResult;
        } else {
            return 1;
        }
    }

    /**
     * Every candidate with a non-null set has its entry's loader set pending removal and given
     * flag 16; entries are not removed from their sets here. The new loader is inserted only for
     * exact candidates while hasReplacedOrDeleteEx is false. That parameter does not change inside
     * the loop, so each exact candidate in one call leads to its own insertion. Returns true only
     * if an insertion happened, and clears a non-empty list.
     */
    private static boolean enqueueForReplace(List<ExchangeCandidate> candidates, AdLoader newAdLoader, boolean hasReplacedOrDeleteEx, String logTag) {
        boolean isDeleteOrReplace = false;
        if (candidates != null && !candidates.isEmpty()) {
            for (ExchangeCandidate candidate : candidates) {
                if (candidate != null && ExchangeCandidate.getPool(candidate) != null) {
                    if (ExchangeCandidate.getEntry(candidate) != null) {
                        // 标记待删除和不可展示
                        ExchangeCandidate.getEntry(candidate).adLoader.setPendingRemoval(true);
                        ExchangeCandidate.getEntry(candidate).adLoader.addFlag(16);
                        if (AdSdk.isDebugMode()) {
                            Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-标记为待出池 " + ExchangeCandidate.getEntry(candidate).toString());
                        }
                    }
                    // 已替换过或仅需剔除的候选不再放入新广告
                    if (hasReplacedOrDeleteEx || !ExchangeCandidate.isExactMatch(candidate)) {
                        continue;
                    }
                    // A non-temporary candidate goes to the worker's high-eCPM pool if enabled,
                    // else its bottom pool if enabled, else the shared pool if it came from there,
                    // else the normal pool. So a hit from the normal pool can be re-inserted into
                    // the high-eCPM pool.
                    boolean needAddShareBanner = !ExchangeCandidate.isTemporaryPool(candidate);
                    AdWorker adWorker = newAdLoader.getAdWorker();
                    if (adWorker != null) {
                        if (needAddShareBanner) {
                            if (adWorker.isHighEcpmEnabled()) {
                                // 插入高价池
                                AdCachePool.getHighEcpmPool().put(
                                        adWorker.getHighEcpmKey(), newAdLoader);
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入高价池" + describeLoader(newAdLoader));
                                }
                            } else if (adWorker.isBottomEnabled()) {
                                // 插入兜底池
                                AdCachePool.getBottomPool().put(
                                        adWorker.getBottomKey(), newAdLoader);
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入兜底池" + describeLoader(newAdLoader));
                                }
                            } else if (ExchangeCandidate.isSharedPool(candidate)) {
                                //共享池
                                AdCachePool.getSharedPool().put(adWorker.getSharedKey(),
                                        newAdLoader);
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入共享池" + describeLoader(newAdLoader));
                                }
                            } else {
                                // 普通池
                                AdCachePool.getNormalPool().put(adWorker.getNormalKey(), newAdLoader);
                                if (AdSdk.isDebugMode()) {
                                    Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入普通池" + describeLoader(newAdLoader));
                                }
                            }
                        } else {
                            // 临时池
                            adWorker.addToTempPool(adWorker.getTempKey(), newAdLoader);
                            if (AdSdk.isDebugMode()) {
                                Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入临时池" + describeLoader(newAdLoader));
                            }
                        }
                    } else {
                        // Without a worker, the new loader goes straight into the sorted set the
                        // candidate came from, wrapped by CacheEntry.create. clearTempPoolFlag is
                        // called first when that set is not the temporary pool.
                        if (needAddShareBanner) {
                            newAdLoader.clearTempPoolFlag();
                        }
                        // 插入对应缓存池
                        ExchangeCandidate.getPool(candidate).add(CacheEntry.create((newAdLoader)));
                        if (AdSdk.isDebugMode()) {
                            Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-入池" + describeLoader(newAdLoader));
                        }
                    }
                    // Set only after an insertion; candidates skipped by the continue above do not
                    // set it.
                    isDeleteOrReplace = true;
                }
            }
            // 清空替换列表
            candidates.clear();
        }
        return isDeleteOrReplace;
    }

    /**
     * Searches the same five pools for the entry whose loader equals the given one and for any
     * other loader of the same task that is already exchanged. If such a sibling exists, it marks
     * the original for removal, through its pool entry when found or else directly, and returns
     * true. Otherwise nothing changes and it returns false; a null loader also returns false.
     */
    private static boolean markExistingForReplace(AdLoader loader, String logTag) {
        boolean result = false;
        // 是否存在同任务且已替换完成的广告
        boolean loaded = false;
        if (loader == null) {
            return loaded;
        }
        List<Pair<String, Collection<? extends SortedSet<CacheEntry>>>> poolItems = new ArrayList<>();
        if (loader != null && loader.getAdWorker() != null) {
            poolItems.add(new Pair<>("临时池", loader.getAdWorker().getTempPool().getCacheSets()));
        }
        poolItems.add(new Pair<>("普通池", AdCachePool.getNormalPool().getCacheSets()));
        poolItems.add(new Pair<>("高价池", AdCachePool.getHighEcpmPool().getCacheSets()));
        poolItems.add(new Pair<>("共享池", AdCachePool.getSharedPool().getCacheSets()));
        poolItems.add(new Pair<>("兜底池", AdCachePool.getBottomPool().getCacheSets()));
        CacheEntry tempEntry = null;
        String taskId = loader.getTaskId();
        for (Pair<String, Collection<? extends SortedSet<CacheEntry>>> poolItem : poolItems) {
            if (poolItem != null && poolItem.second != null) {
                // These checks end the walk once both the original's entry and an exchanged
                // sibling are found; until then every pool is searched. For example, with the
                // sibling in the normal pool and the original in the bottom pool, four pools are
                // walked.
                if (loaded && tempEntry != null) {
                    break;
                }
                for (SortedSet<CacheEntry> cachePool : poolItem.second) {
                    if (cachePool != null) {
                        if (loaded && tempEntry != null) {
                            break;
                        }
                        for (CacheEntry cacheEntry : cachePool) {
                            if (cacheEntry != null) {
                                if (loaded && tempEntry != null) {
                                    break;
                                }
                                AdLoader currentLoader = cacheEntry.adLoader;
                                if (loader.equals(currentLoader)) {
                                    tempEntry = cacheEntry;
                                } else if (taskId.equals(currentLoader.getTaskId()) && currentLoader.isExchanged()) {
                                    loaded = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (loaded) {
            if (tempEntry != null) {
                // 标记待删除和不可展示
                tempEntry.adLoader.setPendingRemoval(true);
                tempEntry.adLoader.addFlag(16);
            } else {
                loader.setPendingRemoval(true);
                loader.addFlag(16);
            }
            result = true;
            if (AdSdk.isDebugMode()) {
                Logger4.log("ygsdk_AD_LOAD", logTag + "开始替换-标记为待出池 " + tempEntry);
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 对广告进行简要描述（用于日志输出）
     */
    private static String describeLoader(AdLoader adLoader) {
        // A null loader gives "", so debug lines still build; getAdConfig must be non-null for any
        // other loader. Fields are joined with full-width commas, like the other log text.
        if (adLoader == null) {
            return "";
        }
        return "{" +
                "adPosType=" + adLoader.getAdPosType() +
                "，level=" + adLoader.getLevel() +
                "，index=" + adLoader.getIndex() +
                "，positionId=" + adLoader.getPositionId() +
                "，adSource=" + adLoader.getAdConfig().getSourceType() +
                "，ecpm=" + adLoader.getEcpm() +
                "}";
    }


    /**
     * 构建发送的参数
     */
    private static JSONObject buildRequestParams(CachedValue data) {
        // Null data yields an empty JSONObject, which is still sent. All puts share one try, so an
        // exception from any getter stops the remaining fields but keeps those already added.
        // meteorSdkVersionCode is left out when meteor has no ReflectInfo.
        JSONObject requestParamsBuilder = new JSONObject();
        if (data != null) {
            try {
                requestParamsBuilder.put("adPosType", data.getAdPosType());
                requestParamsBuilder.put("adPosTypeName", data.getAdPosTypeName());
                ReflectInfo reflectInfo = AdSourceRegistry.getReflectInfo("meteor");
                if (reflectInfo != null) {
                    requestParamsBuilder.put("meteorSdkVersionCode", reflectInfo.flags);
                }
                requestParamsBuilder.put("requestId", AdStatisticsReporter.getDeviceId());
                requestParamsBuilder.put("sessionId", data.getSessionId());
                requestParamsBuilder.put("vAdposId", data.getVAdPosId());
                requestParamsBuilder.put("adPosId", data.getAdPosId());

                // These replace fields describe the ad that would be displaced: its eCPM, source,
                // placement and replace session id.
                requestParamsBuilder.put("replaceAdEcpm", data.getEcpm());
                requestParamsBuilder.put("replacePlatform", data.getAdSource());
                requestParamsBuilder.put("replacePlacementId", data.getPlacementId());
                requestParamsBuilder.put("replaceSessionId", data.getReplaceSessionId());

                requestParamsBuilder.put("adHeadline", data.getAdHeadline());
                requestParamsBuilder.put("adSummary", data.getAdSummary());
                requestParamsBuilder.put("adAppDeveloperName", data.getAdAppDeveloperName());
                requestParamsBuilder.put("adAppName", data.getAdAppName());
                requestParamsBuilder.put("adAppPackageName", data.getAdAppPackageName());

                // Network type, app start count and total memory describe the device and app
                // rather than the ad.
                requestParamsBuilder.put("networkType", NetworkUtils.getNetworkType(AdSdk.getApplication()));
                requestParamsBuilder.put("appStartCount", AppStartCounter.getInstance().getStartCount());
                requestParamsBuilder.put("memoryTotal", getTotalMemory());
            } catch (Exception e) {

            }
        }
        return requestParamsBuilder;
    }

    /**
     * Returns ActivityManager.MemoryInfo.totalMem, which is in bytes. Any Throwable leaves the
     * result at 0, so a 0 in the request means the value could not be read.
     */
    public static long getTotalMemory() {
        long memoryTotal = 0;
        try {
            ActivityManager am = (ActivityManager) AdSdk.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            memoryTotal = mi.totalMem;
        } catch (Throwable e) {
        }
        return memoryTotal;
    }

    /**
     * Pairs a found entry with the sorted set that holds it, so enqueueForReplace can mark the
     * entry and, when there is no worker, insert into that same set. The accessors are static and
     * take the candidate; getPool returns a raw SortedSet, which is what lets a CacheEntry be
     * added to it.
     */
    public static class ExchangeCandidate {
        private final SortedSet<CacheEntry> pool;
        private final CacheEntry entry;
        // true为替换候选，false为需剔除的广告
        private boolean exactMatch = false;

        /**
         * Both flags are fixed when scanPoolForAd creates the candidate from the pool name.
         * temporaryPool decides between temporary-pool insertion and the other routes, and
         * sharedPool picks the shared pool only when neither high-eCPM nor bottom is enabled.
         */
        private boolean temporaryPool = false;

        private boolean sharedPool = false;

        public ExchangeCandidate(SortedSet<CacheEntry> pool, CacheEntry entry, boolean exactMatch, boolean temporaryPool, boolean sharedPool) {
            this.pool = pool;
            this.entry = entry;
            this.exactMatch = exactMatch;
            this.temporaryPool = temporaryPool;
            this.sharedPool = sharedPool;
        }

        public static SortedSet getPool(ExchangeCandidate candidate) {
            return candidate.pool;
        }

        public static CacheEntry getEntry(ExchangeCandidate candidate) {
            return candidate.entry;
        }

        public static boolean isExactMatch(ExchangeCandidate candidate) {
            return candidate.exactMatch;
        }

        public static boolean isTemporaryPool(ExchangeCandidate candidate) {
            return candidate.temporaryPool;
        }

        public static boolean isSharedPool(ExchangeCandidate candidate) {
            return candidate.sharedPool;
        }

    }
}
