/*
 * Runs one ad network source for a single ad request: it loads ads through the subclass's
 * requestAd, fetches a price, reports each stage to stats and the engine, and returns results
 * through AdCallBack, PriceCallBack or DemandCallBack. A normal load goes loadAd, requestAd, the
 * listener, dispatchAds or dispatchError, onAdsLoaded or onAdError, reportReceive or
 * handleAdError, and ends in notifyAdCallBack, while a load timeout races the listener. A demand
 * load goes loadDemandAd, dispatchDemandAds and cacheAdList, which wraps each ad in AdData and
 * CacheShell, stores them in the request's cache and then releases the demand callback. A price
 * fetch pairs startPriceFetch's timeout with onPriceReceived or onPriceError, and each path ends
 * in notifyPriceReady. Subclasses provide requestAd and override per-ad hooks that here return -1,
 * empty values, null or true.
 */
package com.elravo.sdk.business.adn;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.AdError;
import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IDownloadConfirmListener;
import com.elravo.api.IFetchDownloadApkInfoCallback;
import com.elravo.api.IRewardsQueryCallback;
import com.elravo.api.ISdkExTouchAreaService;
import com.elravo.api.ISdkViewTouchService;
import com.elravo.api.SdkTestPlug;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.bidding.BidResult;
import com.elravo.sdk.business.bidding.PriceCallBack;
import com.elravo.sdk.business.cache.AdRemoteConfigHelper;
import com.elravo.sdk.business.cache.Cache2;
import com.elravo.sdk.business.cache.CacheRegistry;
import com.elravo.sdk.business.cache.CacheShell;
import com.elravo.sdk.business.cache.RecycleService;
import com.elravo.sdk.business.cache.RemoteConfigResult;
import com.elravo.sdk.business.cache.SlideConfigManager;
import com.elravo.sdk.business.cache.SlotKeyHelper;
import com.elravo.sdk.business.check.AdVerifier;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.detective.DetectiveEvent;
import com.elravo.sdk.business.detective.DetectiveManager;
import com.elravo.sdk.business.download.DownloadHandler;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.business.fetchad.AdCallBack;
import com.elravo.sdk.business.fetchad.DemandCallBack;
import com.elravo.sdk.business.monitor.AdMonitor;
import com.elravo.sdk.business.repeat.RepeatAdManager;
import com.elravo.sdk.business.struct.AdStruct;
import com.elravo.sdk.business.tsl.TslData;
import com.elravo.sdk.business.tsl.TslManager;
import com.elravo.adn.huichuan.view.ClickInfo;
import com.elravo.sdk.dao.AdEventDao;
import com.elravo.sdk.db.AdEventRecord;
import com.elravo.sdk.service.AdClickTracker;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.service.AtmosphereTracker;
import com.elravo.sdk.service.BannerShowTimeConfig;
import com.elravo.sdk.service.EventTracker;
import com.elravo.sdk.service.SlideTouchService;
import com.elravo.sdk.service.StructCacheManager;
import com.elravo.sdk.service.SubmitCallbackAdapter;
import com.elravo.sdk.service.TouchAreaService;
import com.elravo.sdk.stats.StatsHelper;
import com.elravo.sdk.stats.StatsRecorder;
import com.elravo.sdk.stats.session.SessionReporter;
import com.elravo.sdk.stats.wa.StatsReporter;
import com.elravo.sdk.util.AdLog;
import com.elravo.sdk.util.BackgroundExecutor;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * T is the network's own ad object type; adList holds these objects and the per-ad hooks take one
 * as their argument.
 */
public abstract class BaseAdn<T> implements AdnLifecycle {
    private static final String TAG = "BaseAdn";
    @Nullable
    public AdnAdapter adAdapter;
    /**
     * Concurrent queue of adapters built for this load. notifyAdCallBack reports success only when
     * this queue is non-empty, and getAdAdapters hands out a copy of it.
     */
    public Queue<AdnAdapter> adAdapterQueue = new ConcurrentLinkedQueue<>();
    /**
     * Set only by onPriceReceived, and only while the price timeout has not fired; getPrice reads
     * it when the config price is not forced.
     */
    public PriceInfo priceInfo;
    @NonNull
    public String requestId = "";
    @NonNull
    public String adRequestId = "";
    @NonNull
    public Context mContext;
    @Nullable
    public DownloadHandler downloadHandler;
    /**
     * Per-adapter download handlers, looked up before the shared downloadHandler; destroy removes
     * an adapter's entry.
     */
    public final Map<AdnAdapter, DownloadHandler> downloadHandlerMap = new HashMap<>();

    /**
     * 广告源
     */
    @NonNull
    public AdnConfig adnConfig;
    @NonNull
    public String sessionKey;
    @NonNull
    public ServerConfig serverConfig;
    @NonNull
    public Application application;
    @NonNull
    public StatsRecorder statsRecorder;
    /**
     * Cleared by notifyPriceReady after it is invoked, so one assignment gets at most one
     * onPriceReady call.
     */
    @Nullable
    public PriceCallBack priceCallBack;
    /**
     * Cleared by notifyAdCallBack after onLoadSuccess or onLoadFailed, so a late timeout or late
     * response finds it null and notifies no one.
     */
    @Nullable
    public AdCallBack adCallBack;
    /**
     * Cleared by releaseDemandAd after onFinish, so the demand result is delivered at most once
     * per assignment.
     */
    @Nullable
    public DemandCallBack demandCallBack;
    /**
     * Replaced by the listener's response or by a cache hit in loadAd; isAdReady and getFirstAd
     * read it.
     */
    @NonNull
    public List<T> adList = new ArrayList<>();
    /**
     * Cleared by the load listener on its first result. After that, onLoadError returns early, so
     * an error that follows a success or an earlier error is ignored.
     */
    public boolean loadPending = true;
    @NonNull
    public AdRequest engine;
    @NonNull
    public final Cache2 cacheManager;
    /**
     * Passed to reportReceive as receiveDeferred and forwarded from there to
     * AdMonitor.onAdReceive.
     */
    public boolean deferReceive = false;
    @Nullable
    public RecycleService recycleService;
    /**
     * Volatile because the timeout task may set it on another thread. Once it is true,
     * onPriceReceived drops every later price, so a late price cannot overwrite the timeout
     * outcome.
     */
    private volatile boolean priceTimedOut;

    /**
     * Kept as a field so that cancelPriceTimeout can remove the same Runnable instance that
     * schedulePriceTimeout posted.
     */
    private final Runnable priceTimeoutTask = new Runnable() {

        @Override
        public void run() {
            BaseAdn.this.onPriceTimeout();
        }
    };

    /**
     * Kept as a field for removal by cancelLoadTimeout. When it fires it hands onLoadTimeout to
     * the background executor if async responses are enabled, and otherwise posts it to
     * TaskExecutor queue 2.
     */
    private final Runnable loadTimeoutTask = new Runnable() {
        @Override
        public void run() {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    BaseAdn.this.onLoadTimeout();
                }
            };
            if (engine.getRequestInfo().enableRespAsync) {
                BackgroundExecutor.execute(runnable);
            } else {
                TaskExecutor.post(2, runnable);
            }
        }
    };

    /**
     * init() runs before any field is assigned, so a subclass override of init sees engine,
     * adnConfig and the other constructor-set fields still null.
     */
    public BaseAdn(@NonNull AdnConfig adnConfig, @NonNull AdRequest engine) {
        init();
        this.engine = engine;
        this.adnConfig = adnConfig;
        this.sessionKey = engine.getSessionKey();
        this.serverConfig = engine.getAdContext().getServerConfig();
        this.mContext = AdContext.getApplicationContext();
        this.application = AdContext.getApplication();
        this.statsRecorder = new StatsRecorder(adnConfig.getSlotKey());
        // requestId and adRequestId are generated independently, so they never share a value by
        // design of this constructor.
        requestId = UUID.randomUUID().toString();
        adRequestId = UUID.randomUUID().toString();

        // The cache is resolved from the request, so every BaseAdn built for the same engine
        // shares whatever cache CacheRegistry returns for it.
        cacheManager = CacheRegistry.getOrCreateCacheForRequest(this.engine);
    }

    /**
     * Marks the price as timed out before notifying, so the caller continues with whatever
     * getPrice can give; with priceInfo still null, getPrice falls back to the adapter price or
     * -1.
     */
    private void onPriceTimeout() {
        AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "fetch price timeout", "adn name:" + getAdnInfo().getAdnName());
        this.priceTimedOut = true;
        notifyPriceReady();
        engine.onStatEvent("adPriceTimeout", StatsHelper.buildStats(adnConfig, null));
    }

    private void cancelPriceTimeout() {
        TaskExecutor.removeRunnable(priceTimeoutTask);
    }

    /**
     * Timeout comes from the per-slot, per-network "price_time_out" config and is 5000 ms when
     * that key is absent.
     */
    private void schedulePriceTimeout() {
        int priceTimeOut = serverConfig.getIntByIndex(getSlotKey(), getAdnInfo().getAdnId(), "price_time_out", 5000);
        TaskExecutor.postDelayed(2, priceTimeoutTask, priceTimeOut);
    }

    private void cancelLoadTimeout() {
        TaskExecutor.removeRunnable(loadTimeoutTask);
    }

    /**
     * Uses the network's configured timeout in milliseconds; the task is removed by
     * cancelLoadTimeout when a result or error arrives first.
     */
    private void scheduleLoadTimeout() {
        long timeOut = adnConfig.getTimeout();
        logInfo("post time out runnable, timeout: " + timeOut);
        TaskExecutor.postDelayed(2, loadTimeoutTask, timeOut);
    }

    /**
     * Tracks the request, then sends a bidding report when biddingType is 1, or else a
     * request-phase report for asset-price mode; other modes get only the tracking call.
     */
    private void reportRequest() {
        List<AdnConfig> adnConfigList = new ArrayList<>();
        adnConfigList.add(adnConfig);
        StatsReporter.trackRequest(engine, adRequestId, adnConfig);
        if (isBiddingMode()) {
            SessionReporter.reportBiddingRequest(engine, adRequestId, adnConfig.getLayerType(), adnConfig.getBidInfo(), adnConfigList, adnConfig.getAdnId());
        } else if (isAssetPriceMode()) {
            SessionReporter.reportRequestPhase(engine, adRequestId, "phase_ad_request_get_asset_price", adnConfig, true);
        }
    }

    private boolean isBiddingMode() {
        return adnConfig.getBiddingType() == 1;
    }

    private boolean isAssetPriceMode() {
        return adnConfig.isAssetPriceMode();
    }

    /**
     * A positive cached price for this slot, network and creative type wins; zero or a negative
     * value falls back to the config default, e.g. cached 0 with default 30 gives 30.
     */
    private long getCachedPrice(T adContent) {
        long cachedPrice = SlotKeyHelper.getCachedPrice(engine.getSlotKey(), getAdnInfo().getAdnId(), getCreateType(adContent));
        if (cachedPrice > 0) {
            return cachedPrice;
        }
        return adnConfig.getDefaultCacheValue();
    }

    /**
     * 上报拿到的广告，保险广告源使用 ad_insurance_receive，否则使用 ad_receive
     */
    private void reportAdReceive(@NonNull List<AdnAdapter> childAdapters) {
        // An empty list reports nothing; otherwise the first adapter alone decides whether the
        // event is tagged as an insurance receive.
        if (childAdapters.size() > 0) {
            AdnAdapter adnAdapter = childAdapters.get(0);
            if (adnAdapter != null) {
                String requestType = adnAdapter.getAdnInfo().isInsurance() ? "ad_insurance_receive" : "ad_receive";
                String assetExtra = StatsReporter.buildAssetExtra(childAdapters, requestType);
                StatsReporter.trackReceive(engine, statsRecorder, adnAdapter, assetExtra);
            }
        }
    }

    /**
     * Uses the deferReceive field as the receiveDeferred flag; needReport is passed as
     * reportReceive's needCallBack argument.
     */
    public void dispatchReceive(boolean needReport) {
        reportReceive(needReport, deferReceive);
    }

    /**
     * 回调需求位请求结果并释放回调
     *
     * @param success 是否成功
     */
    public final void releaseDemandAd(boolean success) {
        if (demandCallBack != null) {
            demandCallBack.onFinish(engine, success);
            demandCallBack = null;
        }
    }

    @Override
    public void attachRecyleService(RecycleService recyleService) {
        this.recycleService = recyleService;
    }


    /**
     * Schedules the load timeout before any early return, so each path that returns without
     * notifying (for example, a network id not in isSpecialAdn) still ends in onLoadTimeout and
     * onLoadFailed.
     */
    @Override
    @CallSuper
    public void loadAd(AdCallBack adCallBack) {
        engine.addTracePoint(72, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
        logInfo("load ad start!!!");
        statsRecorder.onLoadStart();
        this.adCallBack = adCallBack;
        scheduleLoadTimeout();
        // Existing adapters mean the ads are already built, so this path only verifies the single
        // adapter's asset id and returns; verifyAd's callback then notifies the AdCallBack.
        if (!adAdapterQueue.isEmpty() || adAdapter != null) {
            engine.addTracePoint(75, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
            if (adAdapter != null) {
                verifyAd(adAdapter.getAdData().getAssetId());
            }
            logError("adapter empty, load ad abort!!!");
            return;
        }
        // Network ids outside isSpecialAdn return here with the timeout still pending; the timeout
        // is what later reports the failure.
        if (!isSpecialAdn()) {
            return;
        }
        // Ads already loaded are reused without another send report or network request.
        if (isAdReady()) {
            logInfo("ads ready!!!");
            onAdsReady(adList);
            return;
        }
        // The send is reported before the cache lookup, so a cache hit is still counted as a send.
        sendAd();
        if (shouldUseCache()) {
            String placementId = adnConfig.getPlacementId();
            // Asks for up to the configured request count from the cache for this placement; the
            // result is an untyped List that is assigned straight to adList.
            List cachedList = cacheManager.getCachedAds(placementId, adnConfig.getRequestCount());
            if (cachedList != null && !cachedList.isEmpty()) {
                logInfo("cache hit!!!");
                //缓存击中，则直接返回
                engine.addTracePoint(76, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
                adList = cachedList;
                onAdsReady(cachedList);
                return;
            } else if (isCacheOnly()) {
                logError("only use cache but cache not hit!!!");
                dispatchError(new AdError(-1, "only cache no ads"));
                return;
            }

        }
        AdLoad.Request<T> loadRequest = new AdLoad.Request<>();
        if (getContext() == null) {
            dispatchError(new AdError("loadAd context is null"));
            return;
        }
        // The request carries the same cache flags used above, so the subclass sees the same
        // cache-only decision that loadAd made.
        loadRequest.count = adnConfig.getRequestCount();
        loadRequest.useCache = shouldUseCache();
        loadRequest.onlyCache = isCacheOnly();
        AdLoad.Listener<T> loadListener = new AdLoad.Listener<T>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onAdLoaded(@Nullable List<T> pResponse) {
                logInfo("fetch ad suc!!!, size = " + (pResponse == null ? 0 : pResponse.size()));
                // Cleared even for an empty response, so a later onLoadError for the same load is
                // ignored.
                loadPending = false;
                // Null or empty responses count as no fill and go down the error path, which ends
                // in onLoadFailed.
                if (pResponse == null || pResponse.size() <= 0) {
                    engine.addTracePoint(100, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
                    dispatchError(new AdError("loadAd response is null"));
                    RunLog.i("Noah-Core", engine.getSessionId(), engine.getSlotKey(), ":", adnConfig.getAdnId(), TAG, "loadAd no fill");
                } else {
                    adList = pResponse;
                    onAdsReady(pResponse);
                }
            }


            @Override
            public void onLoadError(AdError error) {
                logError("fetch ad error!!!, code = " + error.getErrorCode() + ", msg = " + error.getErrorMessage());
                // Drops errors that arrive after the load already finished through either
                // callback.
                if (!loadPending) {
                    return;
                }
                loadPending = false;
                engine.onStatEvent("adError", StatsHelper.buildErrorStats(adnConfig, null, error.getErrorCode(), error.getErrorMessage()));
                dispatchError(error);
            }

        };
        loadRequest.listener = loadListener;
        logInfo("fetch ad start!!!");
        requestAd(loadRequest);
    }

    @Override
    @CallSuper
    public void loadDemandAd(DemandCallBack demandCallBack, final Map<String, String> reportExtra) {
        engine.addTracePoint(90, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
        this.demandCallBack = demandCallBack;
        logInfo("load demand ad start!!!");
        // For network ids outside isSpecialAdn this returns with demandCallBack still set and no
        // onFinish call.
        if (!isSpecialAdn()) {
            return;
        }
        // The cache's send type is used both as the requested ad count and as the sendType
        // reported with the send and the receive.
        final int sendType = CacheRegistry.getOrCreateCacheForRequest(engine).getSendType(adnConfig.getPlacementId(), adnConfig.getDemandType());

        AdLoad.Request<T> loadRequest = new AdLoad.Request<>();
        if (getContext() == null) {
            dispatchError(new AdError("loadDemandAd context is null"));
            return;
        }
        loadRequest.count = sendType;
        loadRequest.useCache = false;
        loadRequest.onlyCache = false;

        AdLoad.Listener<T> loadListener = new AdLoad.Listener<T>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAdLoaded(@Nullable List<T> pResponse) {
                logInfo("fetch demand ad suc!!!, size = " + (pResponse == null ? 0 : pResponse.size()));
                // A null response still goes here: cacheAdList turns it into an empty list, so the
                // receive is reported with count 0 and the demand is released with success true.
                dispatchDemandAds(sendType, pResponse, reportExtra);
            }

            @Override
            public void onLoadError(AdError error) {
                logError("fetch ad error!!!, code = " + error.getErrorCode() + ", msg = " + error.getErrorMessage());
                // The network error is rewrapped with its code and message in the text before it
                // is reported.
                dispatchDemandError(new AdError("native ad error : code = " + error.getErrorCode() + " msg = " + error.getErrorMessage()), reportExtra);
            }

        };
        loadRequest.listener = loadListener;
        // The demand send is reported before requestAd, so the send event comes before any receive
        // or error event.
        reportDemandSend(sendType, reportExtra);
        logInfo("fetch demand ad start!!!");
        requestAd(loadRequest);
    }

    /**
     * Uses getPrice when it is positive, else the discounted real-time price. For example, no
     * forced config price and priceInfo 12.5 give 12.5; with no priceInfo or adapter, getPrice is
     * -1 and getRealTimePrice decides.
     */
    public double getEffectivePrice(T adContent) {
        double price = getPrice();
        return price > 0 ? price : getRealTimePrice(adContent);
    }

    @Override
    public void notifyBid(BidResult bidInfo) {
        if (adAdapterQueue.isEmpty()) {
            return;
        }
        for (AdnAdapter adnAdapter : adAdapterQueue) {
            if (bidInfo.winners.contains(adnAdapter)) {
                AdLog.print("Noah-Core", TAG, adnConfig.getAdnId() + " " + adnConfig.getPlacementId() + " bidding win");
                sendWinNotification(adnAdapter, (int) adnAdapter.getPrice());
            } else if (bidInfo.losers.contains(adnAdapter)) {
                AdLog.print("Noah-Core", TAG, adnConfig.getAdnId() + " " + adnConfig.getPlacementId() + " bidding loss");
                sendLossNotification(adnAdapter, (int) adnAdapter.getPrice(), -1);
            }
        }
    }

    @Override
    public void onAbort(int abortType) {
        statsRecorder.onAbort(abortType);
    }

    /**
     * The error goes through the full handling path with notification enabled, so the AdCallBack
     * gets onLoadFailed unless adapters are queued.
     */
    public void onAdError(@NonNull AdError error) {
        handleAdError(error, true);
    }

    /**
     * Entry point for subclasses that deliver ads directly; it skips dispatchAds' thread switching
     * and reports the receive on the calling thread.
     */
    @CallSuper
    public void onAdLoaded(@NonNull List<T> adList) {
        onAdsLoaded(adList, true);
    }

    /**
     * 只有这些广告源会真正发起请求
     */
    public boolean isSpecialAdn() {
        return adnConfig.getAdnId() == 18 || adnConfig.getAdnId() == 8 || adnConfig.getAdnId() == 22
                || adnConfig.getAdnId() == 23 || adnConfig.getAdnId() == 25 || adnConfig.getAdnId() == 27
                || adnConfig.getAdnId() == 28;
    }

    @Nullable
    public T getFirstAd() {
        if (adList.size() > 0) {
            return adList.get(0);
        }
        return null;
    }

    /**
     * @return 当前广告位是否开启预加载
     */
    public boolean isPreloadEnabled() {
        // Reads the preload flag for this request's slot from the server config.
        return getAdContext().getServerConfig().isPreloadEnabled(engine.getSlotKey());
    }

    /**
     * 是否要请求缓存
     */
    public boolean shouldUseCache() {
        if (adnConfig.isCacheDisabled()) {
            return false;
        }

        return engine.getRequestInfo().useRerankCacheMediation || isCacheOnly();
    }

    /**
     * Either the request flag or the slot config "sdk_load_only_cahce" set to 1 forces cache-only
     * mode; the -1 default leaves it off.
     */
    public boolean isCacheOnly() {
        return engine.getRequestInfo().onlyRequestCache ||
                engine.getAdContext().getServerConfig().getIntForSlot(getSlotKey(), "sdk_load_only_cahce", -1) == 1;
    }

    /**
     * 是否需要下载二次确认
     */
    public boolean needsDownloadConfirm() {
        return engine.getRequestInfo().needDownloadConfirm;
    }

    /**
     * Implementations must end each request by calling the listener's onAdLoaded or onLoadError;
     * otherwise the load finishes only through the load timeout.
     */
    public abstract void requestAd(AdLoad.Request<T> loadRequest);

    @Override
    @Nullable
    public AdnAdapter getAdAdapter() {
        return adAdapter;
    }

    @Override
    public List<AdnAdapter> getAdAdapters() {
        // Returns a snapshot copy, so callers can iterate it while the concurrent queue changes.
        return new ArrayList<>(adAdapterQueue);
    }

    @Override
    public void queryRewards(IRewardsQueryCallback callback) {
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @CallSuper
    public void destroy(AdnAdapter adnAdapter) {
        downloadHandlerMap.remove(adnAdapter);
    }

    public void logInfo(String msg) {
        RunLog.i("Noah-Core", "[%s]-[%s]-[%s]-[%s] %s", engine.getSlotKey(), engine.getSessionId(), adnConfig.getAdnName(), adnConfig.getPlacementId(), msg);
    }

    public void logError(String msg) {
        RunLog.e("Noah-Core", "[%s]-[%s]-[%s]-[%s] %s", engine.getSlotKey(), engine.getSessionId(), adnConfig.getAdnName(), adnConfig.getPlacementId(), msg);
    }

    /**
     * Hook called from the constructor before any field is set; overrides must not rely on engine
     * or adnConfig.
     */
    public void init() {
    }

    public void verifyAd(String extraParams) {
        // On success the AdCallBack is notified with the queued adapters. On failure both adapter
        // fields are cleared first, so the error path's notifyAdCallBack finds an empty queue and
        // reports onLoadFailed.
        AdVerifier.verify(adnConfig.getAdnId(), extraParams, engine, new AdVerifier.Callback() {
            @Override
            public void onResult(boolean result) {
                if (result) {
                    notifyAdCallBack();
                } else {
                    adAdapter = null;
                    adAdapterQueue.clear();
                    dispatchError(new AdError("sdk verify ad error"));
                }
            }

        });
    }

    @Override
    public void fetchDownloadApkInfo(AdnAdapter adnAdapter, @NonNull IFetchDownloadApkInfoCallback callback) {
        // Prefers the adapter's own handler, then the shared one; the callback gets null when the
        // adapter is null or neither handler exists.
        if (adnAdapter != null) {
            DownloadHandler handler = downloadHandlerMap.get(adnAdapter);
            if (handler != null) {
                handler.fetchDownloadApkInfo(callback);
            } else if (downloadHandler != null) {
                downloadHandler.fetchDownloadApkInfo(callback);
            } else {
                callback.onFinish(null);
            }
        } else {
            callback.onFinish(null);
        }
    }

    @Override
    public double getPrice() {
        // Price order: a forced config price, then the fetched priceInfo, then the single
        // adapter's AdData price, else -1.
        double originPrice = adnConfig.getConfigPrice();
        if (adnConfig.useConfigPrice()) {
            return originPrice;
        } else if (priceInfo != null) {
            return priceInfo.getPrice();
        } else if (adAdapter != null) {
            return adAdapter.getAdData().getPrice();
        }
        return -1;
    }

    @Override
    @CallSuper
    public void fetchPrice(@Nullable PriceCallBack priceCallBack) {
        // The base fetchPriceFromConfig returns true, so onPriceError runs only when an override
        // returns false.
        this.priceCallBack = priceCallBack;
        boolean hasFetchSuccess = fetchPriceFromConfig();
        if (!hasFetchSuccess) {
            onPriceError();
        }
    }

    @Nullable
    public Activity getActivity() {
        // Returns null when the engine holds no activity reference or the reference no longer
        // holds an activity.
        if (engine.getActivityRef() != null) {
            return (Activity) engine.getActivityRef().get();
        } else {
            return null;
        }
    }

    @Nullable
    public AdCallBack getAdCallBack() {
        return adCallBack;
    }

    @NonNull
    public AdContext getAdContext() {
        return engine.getAdContext();
    }

    @NonNull
    @Override
    public AdnConfig getAdnInfo() {
        return adnConfig;
    }

    @NonNull
    public final Context getContext() {
        Context context = getActivity();
        if (context == null) {
            context = AdContext.getApplicationContext();
        }
        return context;
    }

    @Override
    public DownloadApkInfo getDownloadApkInfo(AdnAdapter adnAdapter) {
        if (adnAdapter != null) {
            DownloadHandler handler = downloadHandlerMap.get(adnAdapter);
            if (handler != null) {
                return handler.getDownloadApkInfo();
            } else if (downloadHandler != null) {
                return downloadHandler.getDownloadApkInfo();
            }
        }
        return null;
    }

    @Override
    @Nullable
    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    @NonNull
    public String getSlotKey() {
        return engine.getSlotKey();
    }

    /**
     * 广告展示：回调适配器、记录展示事件并上报
     */
    public final void onAdShown(@Nullable final AdnAdapter adnAdapter) {
        AdData adData = null;
        if (adnAdapter != null) {
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "on ad shown", "adn name:" + adnConfig.getAdnName());
                    adnAdapter.onShown();
                }
            });
            adData = adnAdapter.getAdData();
        }
        Map<String, String> reportExtra = new HashMap<>();
        reportExtra.put("session_id", engine.getSessionId());
        String title = null;
        String desc = null;
        if (adData != null) {
            title = adData.getTitle();
            desc = adData.getDescription();
            reportExtra.put("interact_type", adData.getInteractType());
            reportExtra.put("ad_id", adData.getAdId());
        }
        AdEventRecord adEvent = new AdEventRecord(getSlotKey(), "ad_show", getAdnInfo().getPlacementId(), title, desc);
        AdEventDao.getInstance().insert(adEvent);
        RepeatAdManager.getInstance().record(adnAdapter);
        DetectiveEvent mediaDetectiveEvent = new DetectiveEvent(1, adnConfig, reportExtra);
        DetectiveManager.getInstance().addEvent(mediaDetectiveEvent);

        SdkTestPlug.getInstance().addAdEvent(engine, 3);
        TslManager.getInstance().onShow(adnAdapter);
        afterAdShown(adnAdapter);
    }

    /**
     * Does nothing for a null adapter; no stats are recorded here, unlike onAdShown.
     */
    public final void onAdClosed(@Nullable final AdnAdapter adnAdapter) {
        if (adnAdapter != null) {
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "on ad closed", "adn name:" + adnConfig.getAdnName());
                    adnAdapter.onClosed();
                }
            });
        }
    }

    /**
     * Default of -1 makes getRealTimePrice return -1 unchanged, because only positive prices are
     * discounted.
     */
    public double getOriginPrice(@Nullable Object adContent) {
        return -1.0;
    }

    /**
     * 图片/视频广告是否准备好
     */
    @Override
    public final boolean isReadyForShow(AdnAdapter adnAdapter) {
        return isReadyForShowImpl();
    }

    public void onAdsReceived(List<T> list) {
    }

    /**
     * The default -1 is passed on as the creative type to getCachedPrice and to AdServiceInfo.
     */
    public int getCreateType(@Nullable Object adContent) {
        return -1;
    }

    public String getAdExtra(@Nullable Object adContent) {
        return "";
    }

    public int getSourceType(@Nullable Object adContent) {
        return -1;
    }

    /**
     * 根据CacheShell封装Adapter对象
     *
     * @param cacheShell
     */
    public void generateAdAdapterByCacheShell(CacheShell<T> cacheShell) {
    }

    /**
     * 获取应用下载状态
     */
    @Override
    public int getApkDownloadStatus(AdnAdapter adnAdapter) {
        return -1;
    }

    public int getAdnStatus(@Nullable Object o) {
        return -1;
    }

    public int getAdStatus(@Nullable Object o) {
        return -1;
    }

    /**
     * 广告展示后，子类可做额外处理
     */
    public void afterAdShown(@Nullable AdnAdapter adnAdapter) {
    }

    /**
     * 是否需要对该广告计算折扣比例
     */
    public boolean shouldDiscount(@Nullable Object o) {
        // Default true lets getDiscountRate apply the configured discount to every ad unless a
        // subclass opts out.
        return true;
    }

    public String getAdTitle(@Nullable Object adContent) {
        return "";
    }

    /**
     * 是否为需求位
     */
    public boolean isDemandSlot() {
        return false;
    }

    @Override
    public void recycleRerankAd(AdnAdapter adnAdapter, Map<String, String> reportExtra) {
    }

    @Override
    public void sendWinNotification(AdnAdapter winner, int price) {
        //子类中实现
    }

    @Override
    public void sendLossNotification(AdnAdapter winner, int price, int highestLossPrice) {
        //子类中实现
    }

    @Override
    public void setDownloadConfirmListener(AdnAdapter adnAdapter, @NonNull IDownloadConfirmListener listener) {
        //子类实现
    }

    @Override
    public void retryLoadAd() {
        //子类中实现
    }

    @Override
    public int getStatus() {
        return statsRecorder.getStatus();
    }

    /**
     * Tracking pair returned by getExtraInfo; when it is non-null, buildAdProduct copies both
     * values into the AdData.
     */
    public interface AdnExtraInfo {

        String getTrackId();
        String getTrackValue();


    }
    public AdnExtraInfo getExtraInfo(T adContent) {
        return null;
    }

    /**
     * @return 是否已有加载好的广告
     */
    public boolean isAdReady() {
        // True as soon as adList holds any ad, including a list taken from the cache.
        return !CollectionUtil.isEmpty(adList);
    }

    public boolean isReadyForShowImpl() {
        // Requires both the single adapter and a first ad; queued adapters alone do not make this
        // true.
        return adAdapter != null && getFirstAd() != null;
    }

    public final void onAdClicked(@Nullable final AdnAdapter adnAdapter) {
        // Clicks without click details pass a null ClickInfo to the adapter.
        handleAdClick(adnAdapter, (ClickInfo) null);
    }

    public void reportAdSend(@Nullable Map<String, String> reportExtra) {
        // Marks the send in the recorder before tracking, so the tracked event reflects the send
        // state.
        statsRecorder.onSend();
        StatsReporter.trackSend(engine, adnConfig, statsRecorder, reportExtra);
        engine.onStatEvent("adSend", StatsHelper.buildStats(adnConfig, null));
        boolean isInsurance = adnConfig.isInsurance();

        // Builds the console line only when logging is enabled. For example, domain type 1, layer
        // type 2 and priority 3 produce "串行域 [price [并行层]] [优先级:3]" followed by PD or RTB, name,
        // placement, inner type and tag.
        if (engine.getAdContext().getServerConfig().isLogEnabled()) {
            String nextLevelPriceStr = String.valueOf(adnConfig.getNextLevelPrice());
            String sendStStr = adnConfig.getDomainType() == 1 ? "串行域" : "并行域";
            String priorityStr = adnConfig.getLayerType() == 1 ? "[串行层]" : "[并行层]";
            String sortLevelStr = "[优先级:" + adnConfig.getPriority() + "]";
            String adnName = "[" + adnConfig.getAdnName() + "]";
            String tc = "[" + adnConfig.getTagInfo() + "]";
            String placementId = "[" + adnConfig.getPlacementId() + "]";

            String parmStr = sendStStr + " [" + nextLevelPriceStr + " " + priorityStr + "] " + sortLevelStr +
                    " " + (adnConfig.isPd() ? "[PD]" : "[RTB]") + " " + adnName + " " + placementId + " " + adnConfig.getInnerType() + " " + tc;
            parmStr = (isInsurance ? "ad send: [insurance] " : "ad send: ") + parmStr;
            AdLog.printLines("Noah-Ad", adnConfig.getSlotKey(), new String[]{parmStr});
        }

        AdEventRecord adEvent = new AdEventRecord(getSlotKey(), "ad_send", adnConfig.getPlacementId(), null, null);
        AdEventDao.getInstance().insert(adEvent);

        SdkTestPlug.getInstance().addAdEvent(engine, 1);
        // Records this source in the engine with status -1 and price -1.0; reportReceive later
        // records 1 with the ad price and handleAdError records 0.
        engine.updateAdnResult(getAdnInfo(), -1, -1.0);
    }

    public void setAdCallBack(@Nullable AdCallBack callBack) {
        adCallBack = callBack;
    }

    public void setPriceCallBack(@Nullable PriceCallBack callBack) {
        priceCallBack = callBack;
    }

    public double getDisplayPrice(@Nullable Object adContent) {
        // Unlike getRealTimePrice, no discount is applied: a forced config price is returned as
        // is, otherwise the origin price.
        if (adnConfig.useConfigPrice()) {
            return adnConfig.getConfigPrice();
        }
        return getOriginPrice(adContent);
    }

    /**
     * Origin price times discount rate, with 6 passed as the multiply scale. For example, origin
     * 100 and rate 0.8 give 80.0; a non-positive origin such as -1 is returned untouched.
     */
    public double getRealTimePrice(@Nullable T adContent) {
        // 原始价格
        double originPrice = getOriginPrice(adContent);
        // 折扣比例
        double discountRate = getDiscountRate(adContent);
        // 折扣价格 = 原始价格 × 折扣比例
        double discountPrice = originPrice > 0 ? StringUtils2.multiply(originPrice, discountRate, 6) : originPrice;
        logInfo("getRealTimePrice, origin price: " + originPrice + ", discount price: " + discountPrice);
        return discountPrice;
    }

    public double getDiscountRate(@Nullable T adContent) {
        // The slot switch "noah_force_ad_use_discount" set to 1 applies the discount even when
        // shouldDiscount returns false; otherwise an ad that opts out gets rate 1.0.
        boolean switchForceAdUseDiscount = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_force_ad_use_discount", 0) == 1;
        if (!switchForceAdUseDiscount && !shouldDiscount(adContent)) {
            return 1.0d;
        }
        // The basic parameters are built without a price, because computing it through
        // getEffectivePrice would call getRealTimePrice and so this method again.
        AdServiceInfo param = buildAdParamBasic(adContent, false);
        // 优先使用广告源配置的价格，否则使用原始价格
        param.price = adnConfig.getConfigPrice() > 0 ? adnConfig.getConfigPrice() : getOriginPrice(adContent);
        Map<String, String> discountParams = AdRemoteConfigHelper.buildDiscountParams(param);
        double discountRate = adnConfig.getDiscount(discountParams);
        logInfo("enableRealTimePriceDiscount = true, discount = " + discountRate);

        return discountRate;
    }

    public BannerShowTimeConfig buildPriceInfo(T adContent) {
        // Pairs the effective price with the slot key; buildAdProduct stores the result in each
        // AdData.
        return new BannerShowTimeConfig(getEffectivePrice(adContent), adnConfig.getSlotKey());
    }

    /**
     * 回调广告加载成功
     */
    public void onAdsReady(List<T> adList) {
        // Subclasses get the receive reported and the AdCallBack notified through dispatchAds,
        // with reporting on.
        dispatchAds(adList, true);
    }

    /**
     * Records the error in stats and in the engine, logs it, cancels the load timeout so it cannot
     * report a second failure, sends the error reports, then notifies and finally marks the source
     * with status 0.
     */
    private void handleAdError(@Nullable AdError error, boolean needCallBack) {
        statsRecorder.onError();
        reportErrorToEngine(error);
        String errorStr = adnConfig.isInsurance() ? "ad error: [insurance] " : "ad error: ";
        if (engine.getAdContext().getServerConfig().isLogEnabled()) {
            String nextLevelPriceStr = String.valueOf(adnConfig.getNextLevelPrice());
            String sendStStr = adnConfig.getDomainType() == 1 ? "串行域" : "并行域";
            String priorityStr = adnConfig.getLayerType() == 1 ? "[串行层]" : "[并行层]";
            String sortLevelStr = "[优先级:" + adnConfig.getPriority() + "]";
            String adnName = "[" + adnConfig.getAdnName() + "]";
            String errorMsg = "[" + (error != null ? error.getErrorMessage() : "null") + "]";
            String placementId = "[" + adnConfig.getPlacementId() + "]";

            String parmStr = sendStStr + " [" + nextLevelPriceStr + " " + priorityStr + "] " + sortLevelStr +
                    " " + (adnConfig.isPd() ? "[PD]" : "[RTB]") + " " + adnName + " " + placementId + " " + errorMsg;
            parmStr = errorStr + parmStr;
            AdLog.printLines("Noah-Ad", adnConfig.getSlotKey(), new String[]{parmStr});
        }
        cancelLoadTimeout();
        reportError(error);
        if (needCallBack) {
            notifyAdCallBack();
        }
        engine.updateAdnResult(getAdnInfo(), 0, -1.0);
    }

    private void reportError(@Nullable AdError error) {
        // 只有非资产价格模式才在此处上报
        if (!isAssetPriceMode()) {
            SessionReporter.reportReceivePhase(engine, requestId, "phase_ad_receive_get_asset", adnConfig, 0, getAdAdapters());
        }

        if (error != null) {
            StatsReporter.trackError(engine, adnConfig, error, statsRecorder);
        }
    }

    /**
     * An expose is reported as a demand send with send type 1.
     */
    public void reportAdExpose(@Nullable Map<String, String> reportExtra) {
        reportDemandSend(1, reportExtra);
    }

    public void reportErrorToEngine(AdError error) {
        if (error != null) {
            // The engine receives the error with this network's name and placement appended to its
            // message.
            AdError erroEngini = error.appendMessage("adn:" + adnConfig.getAdnName() + "/" + adnConfig.getPlacementId());
            engine.addError(erroEngini);
        }
    }

    @CallSuper
    public boolean fetchPriceFromConfig() {
        AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "fetch price from config", "adn name:" + adnConfig.getAdnName() +
                " appKey: " + adnConfig.getAdnAppKey() + " placementId: " + adnConfig.getPlacementId());
        startPriceFetch();
        onPriceReceived(new PriceInfo(adnConfig.getConfigPrice()));
        return true;
    }

    @CallSuper
    public void onLoadTimeout() {
        AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "load ad timeout", "adn name:" + getAdnInfo().getAdnName());
        statsRecorder.onTimeout();
        reportErrorToEngine(AdError.TIMEOUT);
        engine.onStatEvent("adTimeout", StatsHelper.buildStats(adnConfig, null));
        notifyAdCallBack();
    }

    /**
     * Must run before the price result arrives, so that onPriceReceived or onPriceError has a
     * timeout to cancel.
     */
    public final void startPriceFetch() {
        schedulePriceTimeout();
        statsRecorder.onPriceSend();
        engine.onStatEvent("adPriceSend", StatsHelper.buildStats(adnConfig, null));
    }

    public void sendAd() {
        // A send reported through this path carries no extra report fields.
        reportAdSend(null);
    }

    public void retrySend() {
        RunLog.i(TAG, "[Noah-Ad][%s][%s]ad retry send", adnConfig.getSlotKey(), adnConfig.getPlacementId());
        StatsReporter.trackRetrySend(engine, adnConfig);
    }

    public void retryReceive() {
        RunLog.i(TAG, "[Noah-Ad][%s][%s]ad retry receive", adnConfig.getSlotKey(), adnConfig.getPlacementId());
        StatsReporter.trackRetryReceive(engine, adnConfig);
    }

    /**
     * 开关打开且配置了地址时，构建氛围上报的 tracker
     */
    @Nullable
    public EventTracker buildAtmosphereService() {
        // Returns a tracker only when "noah_atmosphere_swtich" is 1 and "noah_atmosphere_url" is
        // non-empty; otherwise null.
        boolean atmosphereSwitch = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_atmosphere_swtich", 0) == 1;
        if (atmosphereSwitch) {
            String atmosphereUrl = engine.getAdContext().getServerConfig().getStringWithDefault(engine.getSlotKey(), "noah_atmosphere_url", "");
            if (StringUtils2.isNotEmpty(atmosphereUrl)) {
                AtmosphereTracker atmosphereTracker = new AtmosphereTracker(atmosphereUrl);
                atmosphereTracker.setType(1);
                atmosphereTracker.setAdnId(adnConfig.getAdnId());
                atmosphereTracker.setAppKey(engine.getAppKey());
                atmosphereTracker.setSlotKey(engine.getSlotKey());
                atmosphereTracker.setNextPrice(adnConfig.getNextPrice());
                atmosphereTracker.setPlacementId(adnConfig.getPlacementId());
                atmosphereTracker.setSessionId(engine.getSessionId());
                atmosphereTracker.setEngineId(adnConfig.getEngineId());
                return atmosphereTracker;
            }

        }
        return null;
    }

    public final void notifyPriceReady() {
        // The callback is read when the posted task runs, not when it is posted, and is then
        // cleared. If the timeout and a price both post, the second task finds it null.
        TaskExecutor.post(2, new Runnable() {
            @Override
            public void run() {
                if (BaseAdn.this.priceCallBack != null) {
                    BaseAdn.this.priceCallBack.onPriceReady(BaseAdn.this);
                }
                setPriceCallBack(null);
            }
        });
    }

    public final void notifyAdCallBack() {
        // Success needs a non-empty adapter queue; a set adAdapter with an empty queue is reported
        // as onLoadFailed. The callback is cleared in both cases, so this notifies at most once.
        cancelLoadTimeout();
        if (adCallBack != null && adAdapterQueue != null && !adAdapterQueue.isEmpty()) {
            adCallBack.onLoadSuccess(engine, getAdAdapters());
            setAdCallBack(null);
        } else if (adCallBack != null) {
            adCallBack.onLoadFailed(engine, this, null);
            setAdCallBack(null);
        }
    }

    /**
     * Posts the status change to the adapter on TaskExecutor queue 2 and records nothing; a null
     * adapter is ignored.
     */
    public final void onDownloadStatusChange(@Nullable final AdnAdapter adnAdapter, final int status) {
        if (adnAdapter != null) {
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "app download status changed, status: " + status, "adn name:" + adnConfig.getAdnName());
                    adnAdapter.onDownloadStatusChanged(status);
                }
            });
        }
    }

    /**
     * markClicked runs at once on the caller's thread, before the posted onClicked. Title,
     * description and placement come from the adapter's AdData and stay null without an adapter;
     * vibration needs both a touch service and an adapter.
     */
    public final void handleAdClick(@Nullable final AdnAdapter adnAdapter, final ClickInfo clickItem) {
        AdData adData = null;
        if (adnAdapter != null) {
            adnAdapter.markClicked();
            TaskExecutor.post(2, new Runnable() {
                @Override
                public void run() {
                    AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "on ad clicked", "adn name:" + adnConfig.getAdnName());
                    adnAdapter.onClicked(clickItem);
                }
            });
            adData = adnAdapter.getAdData();
        }
        Map<String, String> reportExtra = new HashMap<>();
        reportExtra.put("session_id", engine.getSessionId());
        String title = null;
        String desc = null;
        String placementId = null;
        if (adData != null) {
            title = adData.getTitle();
            desc = adData.getDescription();
            placementId = adData.getPlacementId();
            reportExtra.put("interact_type", adData.getInteractType());
            reportExtra.put("ad_id", adData.getAdId());
        }

        AdEventRecord adEvent = new AdEventRecord(getSlotKey(), "user_click", placementId, title, desc);
        AdEventDao.getInstance().insert(adEvent);
        DetectiveEvent mediaDetectiveEvent = new DetectiveEvent(4, adnConfig, reportExtra);
        DetectiveManager.getInstance().addEvent(mediaDetectiveEvent);

        SdkTestPlug.getInstance().addAdEvent(engine, 4);
        ISdkViewTouchService touchService = null;
        if (adData != null) {
            touchService = adData.getViewTouchService();
        }
        if (touchService != null && adnAdapter != null) {
            touchService.vibrate(mContext, adnAdapter.getVibrateConfig());
        }
        AdClickTracker.onClick(adnAdapter);
    }

    /**
     * 在主线程把事件分发给适配器
     */
    public void dispatchAdEvent(@Nullable final AdnAdapter adnAdapter, final int eventType, @Nullable final Object extra) {
        // Runs the event inline when already on the main thread, so ordering is kept for
        // main-thread callers; other threads post it to queue 2.
        if (adnAdapter != null) {
            AdLog.trace("Noah-Core", engine.getSessionId(), engine.getSlotKey(), TAG, "on event:" + StatsHelper.getEventName(eventType), "adn name:" + adnConfig.getAdnName());
            if (TaskExecutor.isMainThread()) {
                adnAdapter.onAdEvent(eventType, extra);
            } else {
                TaskExecutor.post(2, new Runnable() {
                    @Override
                    public void run() {
                        adnAdapter.onAdEvent(eventType, extra);
                    }
                });
            }
        }
    }

    @Nullable
    public List<CacheShell> buildCacheShellList(T adContent, AdData adData, Map<String, String> reportExtra) {
        if (adContent == null) {
            return null;
        }
        List<Pair<T, AdData>> pairList = new ArrayList<>();
        pairList.add(new Pair(adContent, adData));
        return buildCacheShells(pairList, reportExtra);
    }

    /**
     * 为每个广告构建 CacheShell；尚无素材结构的广告提交后再补充广告主信息
     */
    @Nullable
    public List<CacheShell> buildCacheShells(List<Pair<T, AdData>> adContentAdDataPairs, Map<String, String> reportExtra) {
        if (CollectionUtil.isEmpty(adContentAdDataPairs)) {
            return null;
        }
        List<CacheShell> cacheShellList = new ArrayList<>();
        final Map<AdData, CacheShell> cacheShellAdDataMap = new HashMap<>(8);
        for (Pair<T, AdData> pair : adContentAdDataPairs) {
            if (pair.first == null) {
                continue;
            }
            String advertiser = "";
            String adId;
            AdStruct adStruct;
            int advertiserId = -1;
            if (pair.second != null) {
                adId = pair.second.getAdId();
                adStruct = pair.second.getAdStruct();
                if (adStruct != null) {
                    advertiser = adStruct.advertiser;
                }
                advertiserId = pair.second.get(1111, -1);
            } else {
                adStruct = null;
                adId = "";
            }
            RunLog.d(TAG, "create CacheShell, adv: " + advertiser);

            CacheShell cacheShell = new CacheShell.Builder<T>()
                    .setSlotKey(adnConfig.getSlotKey())
                    .setAdnId(adnConfig.getAdnId())
                    .setPlacementId(adnConfig.getPlacementId())
                    .setPrice(getEffectivePrice(pair.first))
                    .setDemandType(adnConfig.getDemandType())
                    .setAd(pair.first)
                    .setAdId(adId)
                    .setAdvertiser(advertiser)
                    .setAdvertiserId(advertiserId)
                    .setAppKey(engine.getAppKey())
                    .setPoi(adnConfig.getPoi())
                    .setCacheValue(getCachedPrice(pair.first))
                    .setPriority(adnConfig.getPriority())
                    .setReportExtra(reportExtra)
                    .build();
            cacheShellList.add(cacheShell);
            // Only ads whose AdData has no structure yet are tracked, so their advertiser can be
            // filled in after submission.
            if (pair.second != null && adStruct == null) {
                cacheShellAdDataMap.put(pair.second, cacheShell);
            }
        }
        // The shells are returned before the submit callbacks run, so callers may see advertiser
        // and struct state change on shells they already hold.
        if (!CollectionUtil.isMapEmpty(cacheShellAdDataMap)) {
            ArrayList<AdData> adDatas = new ArrayList<>(cacheShellAdDataMap.keySet());
            StructCacheManager.getInstance().submitAds(engine, adDatas, new SubmitCallbackAdapter() {
                @Override
                public void onStaticSubmitted(List<AdData> succeedAds) {
                    super.onStaticSubmitted(succeedAds);
                    updateCacheShells(succeedAds);
                }

                @Override
                public void onDynamicSubmitted(List<AdData> succeedAds) {
                    super.onDynamicSubmitted(succeedAds);
                    updateCacheShells(succeedAds);
                }

                // Ads missing from the map are ignored. The struct state is copied even when the
                // structure is still null, and in that case the advertiser stays as built.
                private void updateCacheShells(List<AdData> succeedAds) {
                    if (CollectionUtil.isEmpty(succeedAds)) {
                        return;
                    }
                    for (AdData adData : succeedAds) {
                        CacheShell cacheShell = cacheShellAdDataMap.get(adData);
                        if (cacheShell != null) {
                            AdStruct adStruct = adData.getAdStruct();
                            if (adStruct != null) {
                                cacheShell.setAdvertiser(adStruct.advertiser);
                                RunLog.d(TAG, "update CacheShell success, adv: " + adStruct.advertiser);
                            } else {
                                RunLog.d(TAG, "update CacheShell error");
                            }
                            cacheShell.setStructState(adData.getStructState());
                        }
                    }
                }
            });
        }
        return cacheShellList;
    }

    /**
     * 提交当前所有适配器的广告数据
     */
    public void fetchAdPrices(StructCacheManager.SubmitCallback submitCallback) {
        // With no adapters the callback is never invoked, so reportReceive's AdMonitor call is
        // skipped for an empty queue. Null adapters are skipped when the list is gathered.
        List<AdnAdapter> adAdapters = getAdAdapters();
        if (CollectionUtil.isEmpty(adAdapters)) {
            return;
        }
        List<AdData> adDataList = new ArrayList<>();
        for (AdnAdapter adnAdapter : adAdapters) {
            if (adnAdapter != null) {
                adDataList.add(adnAdapter.getAdData());
            }
        }
        StructCacheManager.getInstance().submitAds(engine, adDataList, submitCallback);
    }

    /**
     * 开关打开、价格非负、不在黑名单且价格命中白名单（"*" 表示全部）时，标记使用该价格
     */
    public void applyPrimePrice(double price, AdData adData, @Nullable String filterKey) {
        int primeSwitch = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "use_huichuan_prime", 1);
        // A negative price or switch value other than 1 skips both lists but still stores the
        // price under the last key below.
        if (primeSwitch == 1 && price >= 0.0) {
            String blacklist = engine.getAdContext().getServerConfig().getStringWithDefault(engine.getSlotKey(), "use_huichuan_prime_blacklist", "");
            boolean blocked = false;
            if (filterKey != null && !TextUtils.isEmpty(blacklist)) {
                for (String item : blacklist.split(",")) {
                    if (item.equals(filterKey)) {
                        blocked = true;
                        break;
                    }
                }
            }
            boolean usePrime = false;
            if (!blocked) {
                String whitelist = engine.getAdContext().getServerConfig().getStringWithDefault(engine.getSlotKey(), "use_huichuan_prime_whitelist", "*");
                if ("*".equals(whitelist)) {
                    usePrime = true;
                } else {
                    String priceStr = String.valueOf((int) price);
                    for (String item : whitelist.split(",")) {
                        if (priceStr.equals(item)) {
                            usePrime = true;
                            break;
                        }
                    }
                }
            }
            if (usePrime) {
                adData.put(1047, price);
                adData.put(1063, 1);
            }
        }
        // This entry is written on every call, whether or not the price passed the lists.
        adData.put(1062, price);
    }

    /**
     * With async responses enabled, a main-thread caller is moved to the background executor and
     * other threads run inline; without async responses the work is posted to TaskExecutor queue
     * 2.
     */
    public void dispatchAds(List<T> adList, boolean needReport) {
        final List<T> finalAdList = adList;
        final boolean finalNeedReport = needReport;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (this) {
                    BaseAdn.this.onAdsLoaded(finalAdList, finalNeedReport);
                }

            }
        };
        if (engine.getRequestInfo().enableRespAsync) {
            if (TaskExecutor.isMainThread()) {
                BackgroundExecutor.execute(runnable);
            } else {
                runnable.run();
            }
        } else {
            TaskExecutor.post(2, runnable);
        }
    }

    /**
     * Same thread choice as dispatchAds when async responses are enabled; without async responses,
     * unlike dispatchAds, the error is handled inline on the calling thread.
     */
    public void dispatchError(@NonNull final AdError error) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BaseAdn.this.onAdError(error);
            }
        };
        if (engine.getRequestInfo().enableRespAsync) {
            if (TaskExecutor.isMainThread()) {
                BackgroundExecutor.execute(runnable);
            } else {
                runnable.run();
            }
        } else {
            runnable.run();
        }
    }

    @CallSuper
    public void onAdsLoaded(@NonNull List<T> adList, boolean needReport) {
        engine.addTracePoint(73, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
        // The onAdsReceived hook runs before the receive is reported, so a subclass can fill the
        // adapter queue there and notifyAdCallBack then reports those adapters.
        onAdsReceived(adList);
        dispatchReceive(needReport);
    }

    /**
     * 联盟产品
     */
    public AdData createBaseAdnProduct() {
        // Fills the AdData fields shared by every ad of this source. The price stored here comes
        // from getPrice at build time; buildAdProduct overwrites it with the per-ad effective
        // price.
        AdData result = new AdData(adnConfig);
        result.put(105, getPrice());
        result.put(111, adnConfig.getAdnName());
        result.put(1044, adnConfig.getAdnValue());
        result.put(113, adnConfig.getLayerType());
        result.put(1007, adnConfig.getBiddingType());
        result.put(114, adnConfig.getBidInfo());
        result.put(115, adnConfig.getPlacementId());
        result.put(120, adnConfig.getAdnAppKey());
        result.put(116, engine.getSessionId());
        result.put(117, adnConfig.getAdnId());
        result.put(118, adnConfig.getInnerType());
        result.put(1019, adnConfig.getNextPrice());
        result.put(1040, adnConfig.getPriceRule());
        result.put(1037, adnConfig.getRtbId());
        result.put(1035, adnConfig.getEngineId());
        result.put(1047, adnConfig.getPriority());
        result.put(1031, adnConfig.isAssetPriceMode() ? 1 : 0);
        result.put(1032, engine.getRequestExtra());
        result.put(1069, engine.getRequestInfo().scene);
        result.put(1051, adnConfig.getDemandType());
        result.put(1052, adnConfig.isFromCache() ? 1 : 0);
        result.put(1034, adnConfig.getPoi());
        result.put(1092, new TslData());
        result.put(1059, adnConfig.getMtData());
        result.put(1083, adnConfig.getDiscount(null));

        int abId = serverConfig.getAbId(getSlotKey(), adnConfig.getAdnName());
        result.put(508, abId);

        EventTracker atmosphereTracker = buildAtmosphereService();
        result.put(1089, atmosphereTracker);

        int admobPoi = serverConfig.getIntByIndex(getSlotKey(), getAdnInfo().getAdnId(), "admob_cce_poi", 2);
        result.put(529, admobPoi);

        result.put(1045, this.engine.isFullScreen() ? 1 : 0);
        result.put(1054, adnConfig.isInsurance() ? 1 : 0);
        result.put(1071, adnConfig.getPdTrackInfo());
        result.put(528, getSlotKey());
        result.put(1006, Boolean.FALSE);
        result.put(1008, isDemandSlot());
        // Stores this instance in the AdData, so the AdData keeps a reference to this source for
        // as long as it lives.
        result.put(1009, this);
        result.put(1043, isPreloadEnabled());

        // The expiry is the load time plus the valid time, e.g. load time 1000 ms and valid time
        // 600 ms give 1600 ms.
        long loadAdTime = System.currentTimeMillis();
        long validTime = AdnAdapter.getValidTime(serverConfig, adnConfig);
        result.put(1005, loadAdTime);
        result.put(119, validTime);
        result.put(1077, loadAdTime + validTime);
        return result;
    }

    public AdServiceInfo buildAdParam(T adContent, AdData adData) {
        // Unlike buildAdParamBasic, the price is computed and the AdData and slot key config are
        // attached.
        return buildAdParamExt(adContent, true, adData);
    }

    /**
     * Copies the per-ad hook results; price is left unset when refreshPrice is false, which
     * getDiscountRate relies on to avoid recursion.
     */
    public AdServiceInfo buildAdParamBasic(T adContent, boolean refreshPrice) {
        AdServiceInfo result = new AdServiceInfo();
        result.slotKey = adnConfig.getSlotKey();
        result.adnId = adnConfig.getAdnId();

        result.sourceType = getSourceType(adContent);
        result.adnStatus = getAdnStatus(adContent);
        result.adStatus = getAdStatus(adContent);
        result.adExtra = getAdExtra(adContent);
        result.createType = getCreateType(adContent);
        if (refreshPrice) {
            result.price = getEffectivePrice(adContent);
        }
        return result;
    }

    public AdServiceInfo buildAdParamExt(T adContent, boolean refreshPrice, AdData adData) {
        AdServiceInfo result = new AdServiceInfo();
        result.slotKey = adnConfig.getSlotKey();
        result.adnId = adnConfig.getAdnId();

        result.sourceType = getSourceType(adContent);
        result.adnStatus = getAdnStatus(adContent);
        result.adStatus = getAdStatus(adContent);
        result.adExtra = getAdExtra(adContent);
        result.createType = getCreateType(adContent);
        if (refreshPrice) {
            result.price = getEffectivePrice(adContent);
        }
        result.adData = adData;
        result.keyConfig = engine.getAdContext().getServerConfig().getIntOfKey(engine.getSlotKey());
        // The shake-logo value defaults to 1 when the slot has no "noah_nativeshake_logo" config.
        result.shakeLogo = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_nativeshake_logo", 1);
        return result;
    }

    /**
     * 滑动点击服务，未开启时返回 null
     */
    @Nullable
    public ISdkViewTouchService getTouchService(T adContent, AdData adData) {
        ISdkViewTouchService touchService = null;
        AdServiceInfo param = buildAdParam(adContent, adData);
        // The request must allow slide clicks and must not have iflow slither control enabled;
        // otherwise no slide configuration is read.
        boolean enableSlidClick = engine.getRequestInfo().appEnableSlidClick && !engine.getRequestInfo().enableIflowSlitherControl;
        if (!enableSlidClick) {
            RunLog.i(TAG, "TouchAreaService not open or IflowSlitherControl is open, return null");
            return null;
        }
        Map<String, String> params = AdRemoteConfigHelper.buildSwitchParams(param);

        // 是否打开滑动点击
        int enableSlideSwitch = engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "sdk_open_slide_touch", params, param, 0);
        // The service is built only when "sdk_open_slide_touch" is 1; any other value returns
        // null.
        if (enableSlideSwitch == 1) {
            // 是否打开垂直滚动模式
            int enableVerScrollSwitch = engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "sdk_open_slide_scroll", params, param, 0);
            // For network id 3, a "noah_slideblock" value other than 1 forces vertical scroll on,
            // whatever "sdk_open_slide_scroll" returned.
            if (adnConfig.getAdnId() == 3 && engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "noah_slideblock", params, param, 1) != 1) {
                enableVerScrollSwitch = 1;
            }
            // 是否打开震动
            boolean enableVSwitch = engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "sdk_open_slide_vibrate", params, param, 0) == 1;
            // Default slide thresholds are 22 vertically and 0 horizontally when the slot has no
            // such config.
            int minIntervalVer = engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "sdk_open_slide_range", params, param, 22);
            int minIntervalHor = engine.getAdContext().getServerConfig().getIntWithAdParams(engine.getSlotKey(), "sdk_open_slide_lr", params, param, 0);

            int slideRockStyle = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_scroll_style", 1);
            int scrollAnimeSwitch = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_scroll_ui_switch", 1);
            RemoteConfigResult horRemoteConfig = SlideConfigManager.getInstance().getSlideConfig(engine.getSlotKey(), params, param);
            touchService = new SlideTouchService(AdContext.getApplicationContext(), enableVerScrollSwitch, enableVSwitch, minIntervalVer, minIntervalHor, horRemoteConfig, slideRockStyle, scrollAnimeSwitch);
        }
        return touchService;
    }

    public void dispatchDemandAds(final int sendType, final List<T> adList, final Map<String, String> reportExtra) {
        // Caching always leaves the calling thread: the background executor with async responses
        // enabled, TaskExecutor queue 2 otherwise.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                cacheAdList(sendType, adList, reportExtra);
            }
        };
        if (engine.getRequestInfo().enableRespAsync) {
            BackgroundExecutor.execute(runnable);
        } else {
            TaskExecutor.post(2, runnable);
        }
    }

    public void reportReceive(final boolean needCallBack, final boolean receiveDeferred) {
        // Marks the receive, cancels the load timeout, then reports the received adapters; the
        // timeout is cancelled before notifying so a later timeout cannot report a failure.
        statsRecorder.onReceive();
        cancelLoadTimeout();
        reportAdReceive(getAdAdapters());

        Map<String, Object> stats = StatsHelper.buildStats(adnConfig, adAdapter);

        // Prefers the single adapter and falls back to the first queued one; with neither, no
        // price or SDK details are added and the engine result is not updated here.
        AdnAdapter adnAdapter = adAdapter;
        if (adnAdapter == null && !getAdAdapters().isEmpty()) {
            adnAdapter = getAdAdapters().get(0);
        }

        if (adnAdapter != null) {
            AdData adData = adnAdapter.getAdData();
            stats.put("adSdkDetail", adData.getSdkDetail());
            if (adData.getExtraStats() != null) {
                stats.put("adSdkExtraStats", adData.getExtraStats());
            }
            stats.put("adSdkAssetsId", adData.getAssetId());
            stats.put("adTopViewType", adData.getTopViewType());
            engine.updateAdnResult(getAdnInfo(), 1, adData.getPrice());

            String logHead = adnAdapter.getAdnInfo().isInsurance() ? "ad receive: [insurance] " : "ad receive: ";
            if (engine.getAdContext().getServerConfig().isLogEnabled()) {
                String nextLevelPriceStr = String.valueOf(adnConfig.getNextLevelPrice());
                String sendStStr = adnConfig.getDomainType() == 1 ? "串行域" : "并行域";
                String priorityStr = adnConfig.getLayerType() == 1 ? "[串行层]" : "[并行层]";
                String sortLevelStr = "[优先级:" + adnConfig.getPriority() + "]";
                String adnName = "[" + adnConfig.getAdnName() + "]";
                String placementId = "[" + adnConfig.getPlacementId() + "]";
                String adPrice = "[" + adData.getPrice() + "]";
                String tc = adnConfig.isPd() ? "[PD]" : "[RTB]";
                String cache = adData.getCacheState() > 0 ? "[cache]" : "[net]";
                String assetId = "[" + adData.getAssetId() + "]";

                String parmStr = sendStStr + " [" + nextLevelPriceStr + " " + priorityStr + "] " + sortLevelStr +
                        " " + tc + " " + adnName + " " + placementId + " " + adnConfig.getInnerType() + " " + cache + " " + adPrice + " " + assetId;
                parmStr = logHead + parmStr;
                AdLog.printLines("Noah-Ad", adnConfig.getSlotKey(), new String[]{parmStr});
            }
        }

        fetchAdPrices(new SubmitCallbackAdapter() {
            @Override
            public void onStaticSubmitted(final List<AdData> succeedAds) {
                final List<AdnAdapter> adnAdapterList = getAdAdapters();
                if (!CollectionUtil.isEmpty(succeedAds) && !CollectionUtil.isEmpty(adnAdapterList)) {
                    TaskExecutor.post(1, new Runnable() {
                        @Override
                        public void run() {
                            for (AdnAdapter adapter : adnAdapterList) {
                                if (succeedAds.contains(adapter.getAdData())) {
                                    adapter.onStructReady();
                                }
                            }
                        }
                    });
                }

                AdMonitor.getInstance().onAdReceive(getAdContext(), adnConfig, getAdAdapters(), receiveDeferred);
            }
        });

        // The stats event is sent before the callback, so listeners see the receive stats before
        // onLoadSuccess or onLoadFailed.
        engine.onStatEvent("adReceive", stats);
        if (needCallBack) {
            notifyAdCallBack();
        }

        SdkTestPlug.getInstance().addAdEvent(engine, 2);
    }

    /**
     * The reported count is the list size including nulls. For example, three ads with one null
     * build two AdData, each tagged with count 3, and the receive reports count 3.
     */
    public void cacheAdList(int sendType, List<T> adList, Map<String, String> reportExtra) {
        if (adList == null) {
            adList = new ArrayList<>();
        }
        List<Pair<T, AdData>> contentAdDataPairs = new ArrayList<>();
        List<AdData> succeedAds = new ArrayList<>();
        for (T adContent : adList) {
            if (adContent == null) {
                continue;
            }
            AdData adData = buildAdProduct(adContent, adList.size());
            succeedAds.add(adData);
            contentAdDataPairs.add(new Pair<>(adContent, adData));
        }
        engine.addTracePoint(91, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
        List<CacheShell> cacheShells = buildCacheShells(contentAdDataPairs, reportExtra);
        // The shells go into the request's cache before the demand receive is reported and the
        // demand callback is released.
        CacheRegistry.getOrCreateCacheForRequest(engine).putCacheShells(cacheShells);
        reportDemandReceive(sendType, adList.size(), reportExtra, succeedAds);
    }

    @NonNull
    public AdData buildAdProduct(T adContent, int adCount) {
        int createType = getCreateType(adContent);
        AdData result = createBaseAdnProduct();

        result.put(1010, createType);
        result.put(105, getEffectivePrice(adContent));
        result.put(1060, getOriginPrice(adContent));
        result.put(1085, getTouchService(adContent, result));
        result.put(1102, getTouchAreaService(adContent, result));
        result.put(1068, buildPriceInfo(adContent));
        result.put(102, "查看详情");
        result.put(1023, adCount);
        // The content's hash code is stored as an identity value, so the value depends on T's
        // hashCode.
        result.put(1090, adContent.hashCode());

        AdnExtraInfo extraInfo = getExtraInfo(adContent);
        if (extraInfo != null) {
            result.put(1021, extraInfo.getTrackId());
            result.put(1049, extraInfo.getTrackValue());
        }
        return result;
    }

    /**
     * Runs whether or not the price has already timed out; notifyPriceReady clears the callback,
     * so only the first notification reaches it.
     */
    public final void onPriceError() {
        engine.onStatEvent("adPriceError", StatsHelper.buildStats(adnConfig, null));
        cancelPriceTimeout();
        notifyPriceReady();
    }

    public final void onPriceReceived(@NonNull PriceInfo priceInfo) {
        // After a timeout the price is dropped entirely: priceInfo, stats and the callback are
        // left as the timeout set them.
        if (priceTimedOut) {
            return;
        }
        this.priceInfo = priceInfo;
        statsRecorder.onPriceReceive();

        engine.onStatEvent("adPriceReceive", StatsHelper.buildStats(adnConfig, null));
        cancelPriceTimeout();
        notifyPriceReady();
    }

    public void reportDemandSend(int sendType, @Nullable Map<String, String> reportExtra) {
        // Tracks the demand send with its send type; the console line is written only when logging
        // is enabled and is prefixed as a demand send.
        StatsReporter.trackDemandSend(engine, adnConfig, sendType, reportExtra, statsRecorder);
        if (engine.getAdContext().getServerConfig().isLogEnabled()) {
            String nextLevelPriceStr = String.valueOf(adnConfig.getNextLevelPrice());
            String sendStStr = adnConfig.getDomainType() == 1 ? "串行域" : "并行域";
            String priorityStr = adnConfig.getLayerType() == 1 ? "[串行层]" : "[并行层]";
            String sortLevelStr = "[优先级:" + adnConfig.getPriority() + "]";
            String adnName = "[" + adnConfig.getAdnName() + "]";
            String tc = "[" + adnConfig.getTagInfo() + "]";
            String placementId = "[" + adnConfig.getPlacementId() + "]";

            String parmStr = sendStStr + " [" + nextLevelPriceStr + " " + priorityStr + "] " + sortLevelStr +
                    " " + (adnConfig.isPd() ? "[PD]" : "[RTB]") + " " + adnName + " " + placementId + " " + tc;
            parmStr = "ad send: [demand] " + parmStr;
            AdLog.printLines("Noah-Ad", adnConfig.getSlotKey(), new String[]{parmStr});
        }
    }

    /**
     * 点击区域扩展服务，开关关闭时返回 null
     */
    @Nullable
    public ISdkExTouchAreaService getTouchAreaService(T adContent, AdData adData) {
        // Returns null unless the slot switch "noah_extareaclick_switch" is 1.
        boolean touchAreaSwitch = engine.getAdContext().getServerConfig().getIntForSlot(engine.getSlotKey(), "noah_extareaclick_switch", 0) == 1;
        if (!touchAreaSwitch) {
            return null;
        }

        // The anonymous subclass makes getConfig return the server config current at call time
        // rather than a value captured here.
        AdServiceInfo params = new AdServiceInfo() {
            @Override
            public ServerConfig getConfig() {
                return engine.getAdContext().getServerConfig();
            }
        };
        params.adData = adData;
        params.adnId = adnConfig.getAdnId();
        params.slotKey = adnConfig.getSlotKey();
        params.price = getEffectivePrice(adContent);
        params.createType = getCreateType(adContent);
        params.adExtra = getAdExtra(adContent);
        params.sourceType = getSourceType(adContent);
        params.adnStatus = getAdnStatus(adContent);
        params.adStatus = getAdStatus(adContent);
        params.keyConfig = engine.getAdContext().getServerConfig().getIntOfKey(engine.getSlotKey());

        return new TouchAreaService(params);
    }

    public void dispatchDemandError(@Nullable final AdError error, @Nullable final Map<String, String> requestExtra) {
        // Reporting leaves the calling thread the same way as dispatchDemandAds, so a demand error
        // and a demand receive use the same thread choice.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                reportDemandError(error, requestExtra);
            }
        };
        if (engine.getRequestInfo().enableRespAsync) {
            BackgroundExecutor.execute(runnable);
        } else {
            TaskExecutor.post(2, runnable);
        }
    }

    /**
     * Reports a single demand receive with send type 1 and count 1; a null AdData reports a null
     * list.
     */
    public void reportDemandAd(@Nullable Map<String, String> reportExtra, @Nullable AdData adData) {
        if (adData != null) {
            List<AdData> adDataList = new ArrayList<>();
            adDataList.add(adData);
            reportDemandReceive(1, 1, reportExtra, adDataList);
        } else {
            reportDemandReceive(1, 1, reportExtra, null);
        }
    }

    public void reportDemandReceive(int sendType, int adCount, @Nullable Map<String, String> reportExtra, List<AdData> adDatas) {
        // The demand callback is released with success right after tracking and before the log
        // line, whatever the ad count.
        StatsReporter.trackDemandReceive(engine, adnConfig, sendType, adCount, reportExtra, adDatas, statsRecorder);
        releaseDemandAd(true);
        if (engine.getAdContext().getServerConfig().isLogEnabled()) {
            String nextLevelPriceStr = String.valueOf(adnConfig.getNextLevelPrice());
            String sendStStr = adnConfig.getDomainType() == 1 ? "串行域" : "并行域";
            String priorityStr = adnConfig.getLayerType() == 1 ? "[串行层]" : "[并行层]";
            String sortLevelStr = "[优先级:" + adnConfig.getPriority() + "]";
            String adnName = "[" + adnConfig.getAdnName() + "]";
            String tc = "[" + adnConfig.getTagInfo() + "]";
            String placementId = "[" + adnConfig.getPlacementId() + "]";

            String parmStr = sendStStr + " [" + nextLevelPriceStr + " " + priorityStr + "] " + sortLevelStr +
                    " " + (adnConfig.isPd() ? "[PD]" : "[RTB]") + " " + adnName + " " + placementId + " " + tc;
            parmStr = "ad receive: [demand] " + parmStr;
            AdLog.printLines("Noah-Ad", adnConfig.getSlotKey(), new String[]{parmStr});
        }
    }

    public void reportDemandError(@Nullable AdError error, @Nullable Map<String, String> reportExtra) {
        // Marks the demand failure trace point, tracks the error, then releases the demand
        // callback with success false.
        engine.addTracePoint(92, new String[]{adnConfig.getAdnTag(), adnConfig.getPlacementId()});
        StatsReporter.trackDemandError(engine, adnConfig, error, reportExtra, statsRecorder);
        releaseDemandAd(false);
    }
}
