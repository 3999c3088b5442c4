/*
 * Drives the config request for one bidding layer of a waterfall. Once the layer's bidding loaders
 * have prices, it collects the best eCPM per source, sends them in a single config request, and
 * hands the returned waterfall config to the upper RealtimeBidSource group. A timeout posted on
 * the layer's message handler turns a missing reply into a failure, and a late reply after that is
 * ignored. Success, failure and an empty config all end in tryFillOrNext. That method either
 * starts the upper group or marks bidding finished and reschedules the layer's compare step. The
 * requesting flag lets startRequest send at most one request per instance.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class BidWaterfallLoader implements CompareTimer, BidConfigCallback {

    /**
     * Milliseconds the config request may take before onTimeout fires; startRequest posts it.
     */
    public static final int TIMEOUT_MS = 5_000;

    private final LayeredAdGroup layer;

    private final AdWorker sourceInfo;

    private final String logTag;

    private String logPrefix;

    private long requestStartTime;

    /**
     * Built once so that removeCallbacks can find and cancel the same Runnable instance that was
     * posted.
     */
    private final Runnable timeoutTask;

    /**
     * Flipped from false to true by the first startRequest and never reset here, so later calls
     * return at once.
     */
    private final AtomicBoolean requesting;

    /**
     * Set only after a non-empty config has been handed to the RealtimeBidSource; tryFillOrNext
     * uses it to choose between filling the upper group and ending the layer.
     */
    private volatile boolean configParsed;

    /**
     * Set once the timeout path has already reported failure; later replies check it and return
     * early.
     */
    private volatile boolean timedOut;

    public BidWaterfallLoader(LayeredAdGroup layer) {
        this.layer = layer;
        this.logTag = layer.logTag;
        this.sourceInfo = layer.adWorker;
        this.requesting = new AtomicBoolean(false);
        this.timedOut = false;
        this.timeoutTask = () -> onTimeout();
    }

    /**
     * Returns true when the layer has bid config to work with. The top layer (no upperGroup) gets
     * its bidding flags marked up front. An empty config marks the flags, falls through to
     * tryFillOrNext and returns false.
     */
    @Override
    public boolean checkBidConfig() {
        // logPrefix is only assigned here and is reused by every later log line.
        logPrefix = layer.logPrefix;
        if (layer.upperGroup == null) {
            markBidFlags();
        }
        LogUtils.logd(logTag, logPrefix + "使用Bid实时算法策略，串行加载广告配置");
        if (layer.isConfigEmpty()) {
            LogUtils.logw(logTag, logPrefix + "当前Bid配置为空，尝试加载下一层");
            markBidFlags();
            tryFillOrNext();
            return false;
        }
        return true;
    }

    /**
     * Records whether any loader in the layer produced a bid. With none, the layer is marked
     * failed, and the bidding compare step is scheduled either way.
     */
    @Override
    public void startLayer() {
        AdLoader result = layer.getHighestBiddingLoader();
        layer.hasBiddingResult = result != null;
        if (!layer.hasBiddingResult) {
            layer.setLayerFailed(true);
        }
        layer.scheduleCompareBidding();
    }

    /**
     * layer.pending makes this one-shot across repeated price-ready signals; only the first signal
     * starts the config request.
     */
    @Override
    public void onAllBidPriceReady() {
        if (!layer.pending) {
            layer.pending = true;
            LogUtils.logd(logTag, logPrefix + "全部Bidding拿到价格，开始瀑布流的串行请求");
            startRequest();
        }
    }

    /**
     * Proceeds to the upper group only when it exists and a config was parsed. Otherwise the layer
     * is treated as having no bid result: its flags are marked, and either the bidding compare or
     * the plain layer compare is scheduled, depending on isBiddingLayer.
     */
    @Override
    public void tryFillOrNext() {
        if (layer.upperGroup != null && isConfigParsed()) {
            LogUtils.logd(logTag, logPrefix + "开始执行瀑布流填充逻辑");
            layer.upperGroup.startLoading();
        } else {
            if (!isConfigParsed()) {
                LogUtils.logw(logTag, logPrefix + "没有拿到有效的瀑布流配置");
            } else {
                LogUtils.logw(logTag, logPrefix + "当前分层为最后分层，无下一分层");
            }
            layer.hasBiddingResult = false;
            markBidFlags();
            if (layer.isBiddingLayer) {
                layer.scheduleCompareBidding();
            } else {
                layer.scheduleCompareLayer();
            }
        }
    }

    @Override
    public void onConfigResult(PositionConfigBean config) {
        LogUtils.logd(logTag, logPrefix + "获取瀑布流配置，收到返回信息");
        // The pending timeout is cancelled before anything else, so it cannot fire after a reply
        // has arrived.
        layer.messageHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            LogUtils.logd(logTag, logPrefix + "获取瀑布流配置成功，但已超时，跳过");
            return;
        }
        // A null config, a null ad config list or an empty one are all handled as failure with
        // code -500.
        if (config != null && config.getAdConfig() != null && config.getAdConfig().size() != 0) {
            // Only a RealtimeBidSource upper group can take the expire time and position config
            // set below.
            if (!(layer.upperGroup instanceof RealtimeBidSource)) {
                LogUtils.logd(logTag, logPrefix + "获取瀑布流配置成功，但构建异常，没有使用实时Bid算法策略组");
                onLoadFailed(-500, "BID算法策略不能使用普通瀑布流组");
                return;
            }
            LogUtils.logd(logTag, logPrefix + "获取瀑布流配置，解析成功");
            configParsed = true;
            // Time elapsed since requestBid stamped requestStartTime; for example, a request sent
            // at 10000 ms uptime and answered at 10350 gives 350, which is passed to
            // setExpireTime.
            long expireTimeMs = SystemClock.uptimeMillis() - requestStartTime;
            RealtimeBidSource result = (RealtimeBidSource) layer.upperGroup;
            result.setExpireTime(expireTimeMs);
            result.setPositionConfig(config);
            tryFillOrNext();
        } else {
            LogUtils.logd(logTag, logPrefix + "获取瀑布流配置成功，但没有返回瀑布流配置信息，当作失败来处理");
            onLoadFailed(-500, "BID算法策略没有下发瀑布流配置");
        }
    }

    /**
     * Builds an error record with the worker's identity, session, flags and request timing,
     * reports it, and then moves on through tryFillOrNext. Nothing is reported or continued once
     * timedOut is set, or when the worker is null or destroyed.
     */
    @Override
    public void onLoadFailed(int adCode, String adMsg) {
        LogUtils.logd(logTag, logPrefix + "获取瀑布流配置，失败：" + adCode + "-" + adMsg);
        layer.messageHandler.removeCallbacks(timeoutTask);
        if (timedOut) {
            return;
        }
        if (sourceInfo != null && !sourceInfo.isDestroyed()) {
            long endTime = SystemClock.uptimeMillis();
            AdTrackingInfo data = new AdTrackingInfo();
            data.setWorkerHashCode(sourceInfo.hashCode());
            data.setSessionId(layer.sessionId);
            data.setPhysicalPosId(sourceInfo.getPhysicalPosId2());
            data.setStartTime(requestStartTime);
            data.setEndTime(endTime);
            data.setStrategyType("1");
            data.setErrorCode(adCode);
            data.setErrorMessage(adMsg);
            data.setRequestScene("算法实时bid二次请求");
            data.setFlags(sourceInfo.getFlagsBinary());
            data.setStage(4);
            AdReportHelper.reportAdError(data);
            tryFillOrNext();
        }
    }

    /**
     * The returned Runnable marks the layer's bidding as timed out and calls startRequest, which
     * does nothing if a request has already begun.
     */
    @Override
    public Runnable createSerialFallback() {
        return () -> continueSerialLoad();
    }

    @Override
    public void startRequest() {
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        Map<String, Double> ecpms = buildEcpmMap();
        new AdWorker.WorkerBridge(layer.adWorker).startStats();
        // The timeout is posted before the request goes out, so that even a reply delivered
        // synchronously inside requestBid finds and removes it.
        layer.messageHandler.postDelayed(timeoutTask, TIMEOUT_MS);
        requestBid(ecpms, this);
    }

    private void markBidFlags() {
        layer.biddingEmpty = true;
        layer.biddingFinished = true;
    }

    private boolean isConfigParsed() {
        return configParsed;
    }

    /**
     * onLoadFailed runs while timedOut is still false, so the timeout itself is reported and
     * continues through tryFillOrNext. Setting the flag afterwards makes any late reply return
     * early.
     */
    private void onTimeout() {
        onLoadFailed(500, "BID算法策略获取瀑布流超时");
        timedOut = true;
    }

    private void continueSerialLoad() {
        layer.biddingTimeout = true;
        LogUtils.logw(logTag, logPrefix + "当前Bid层触发【超时】，尝试串行加载下一层");
        startRequest();
    }

    /**
     * Walks the layer's loader chain from firstLoader through getNextLoader, keeping for each
     * source type the highest eCPM among bidding or realtime-bid loaders. A loader that is neither
     * ready nor succeeded counts as -1. For example, source A with loaders at 3.2 and -1 and
     * source B at 5.0 gives {A=3.2, B=5.0} and reports B with 5.0. If no eCPM exceeds 0, "EMPTY"
     * and 0 are reported.
     */
    private Map<String, Double> buildEcpmMap() {
        Map<String, Double> result = new HashMap<>();
        String algorithm = "EMPTY";
        double highestEcpm = 0d;
        for (AdLoader adLoader = layer.firstLoader; adLoader != null; ) {
            if (adLoader.isBidding() || adLoader.isRealtimeBid()) {
                String source = adLoader.getSource().getSourceType();
                double ecpm = adLoader.isReady() || adLoader.loadSucceeded ? adLoader.getEcpm() : -1d;
                if (!result.containsKey(source)) {
                    result.put(source, ecpm);
                } else {
                    Double originEcpm = result.get(source);
                    // A stored null value is compared as -1.
                    double target = originEcpm != null ? originEcpm : -1d;
                    if (ecpm > target) {
                        result.put(source, ecpm);
                    }
                }
                if (ecpm > highestEcpm) {
                    algorithm = source;
                    highestEcpm = ecpm;
                }
            }
            adLoader = adLoader.getNextLoader();
        }
        reportEcpm(highestEcpm, algorithm,layer.sessionId);
        return result;
    }

    /**
     * Returns an empty string when logging is off, so serialization is skipped.
     */
    private String mapToJson(Map<?, ?> map) {
        if (map == null || !LogUtils.isLogEnabled()) {
            return "";
        }
        return JSON.toJSONString(map);
    }

    private void reportEcpm(double ecpm, String bidType, String salleModel) {
        new AdWorker.WorkerBridge(sourceInfo).updateEcpm(ecpm, bidType, salleModel);
    }

    /**
     * Builds the request from the layer's position, group, session and level plus the worker's
     * eCPM limit and request mode, with the given callback receiving the reply.
     */
    public void requestBid(Map<String, Double> ecpms, BidConfigCallback listener) {
        if (AdSdk.isDebugMode()) {
            LogUtils.logd(logTag, logPrefix + "开始请求Bid实时算法 瀑布流配置，ecpm参数：" + mapToJson(ecpms));
        }
        BidConfigRequest param = BidConfigRequest
                .builder()
                .setPositionId(layer.positionId)
                .setGroupId(layer.groupId)
                .setSessionId(layer.sessionId)
                .setLayerLevel(layer.getLayerLevel())
                .setEcpmLimit(layer.adWorker.getEcpmLimit())
                .setRequestMode(layer.adWorker.getRequestMode())
                .setRequestType(1)
                .setEcpmMap(ecpms)
                .setCallback(listener)
                .build();
        // Stamped just before sending; onConfigResult and onLoadFailed measure from it.
        requestStartTime = SystemClock.uptimeMillis();
        BidConfigLoader.getInstance(layer.context).request(param);
    }
}
