package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个物理位的广告位维度统计：请求（M_get）与展示（M_show）。
 * 每次 load 开始时重置，配置返回后记录广告位信息，加载结束（recordLoadTime）上报 M_get，
 * 展示成功或失败上报 M_show。
 */
public class AdStatsReporter {

    private final String positionId;
    private final FillInfo fillInfo = new FillInfo();
    private AdPositionStatistics stats = new AdPositionStatistics();
    private String sceneId;
    private long loadStartTime;
    private long showStartTime;
    private boolean trackEnabled = true;

    public AdStatsReporter(String positionId) {
        this.positionId = positionId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
        stats.setAdScene(sceneId);
    }

    /**
     * 调用方可指定场景；上报默认开启，这里只更新场景。
     */
    public void enableTrack(String sceneId) {
        trackEnabled = true;
        if (sceneId != null) {
            setSceneId(sceneId);
        }
    }

    public void onStartLoad() {
        loadStartTime = SystemClock.uptimeMillis();
        fillInfo.setState(FillInfo.STATE_UNKNOWN);
        stats = new AdPositionStatistics();
        stats.setAdPosId(positionId);
        stats.setAdScene(sceneId);
    }

    public void onConfigLoaded(PositionConfigBean config, String sessionId) {
        stats.setSessionId(sessionId);
        stats.setAdPosName(config.getAdPosName());
        stats.setAdPosType(config.getAdPositionType());
        stats.setAdPosTypeName(config.getAdPositionTypeName());
        stats.setVirtualAdPosId(config.getVAdPosId());
        stats.setVirtualAdPosName(config.getVadPosName());
        stats.setStgId(config.getStgId());
        stats.setStgName(config.getStgName());
    }

    /** 从缓存池取到广告 */
    public void onCacheLoad(PositionConfigBean config) {
        stats.setIsCache(2);
        fillInfo.setState(FillInfo.STATE_FILLED);
    }

    /** 走实时请求 */
    public void onRealtimeLoad(PositionConfigBean config) {
        stats.setIsCache(1);
    }

    public void onTimeoutCheck(AdWorker worker) {
        if (worker.getSucceedLoader() == null) {
            fillInfo.setState(FillInfo.STATE_TIMEOUT);
        }
    }

    public FillInfo getFillInfo() {
        return fillInfo;
    }

    public int getFillState() {
        return fillInfo.getState();
    }

    public long getLoadDuration(String sessionId) {
        return loadStartTime == 0 ? 0 : SystemClock.uptimeMillis() - loadStartTime;
    }

    /**
     * 加载结束：记录耗时并上报 M_get。
     */
    public void recordLoadTime(long take) {
        stats.setTake(take);
        if (fillInfo.getState() == FillInfo.STATE_UNKNOWN) {
            fillInfo.setState(FillInfo.STATE_NOT_FILLED);
        }
        stats.setIsFill(fillInfo.getState() == FillInfo.STATE_FILLED ? 1 : 0);
        if (trackEnabled) {
            AdStatisticsReporter.reportAdGet(stats);
        }
    }

    /**
     * 记录本次加载的分层组数量（stg_feed）。
     */
    public void reportGroup(AdLoaderGroup group) {
        List<String> feed = new ArrayList<>();
        for (AdLoaderGroup g = group; g != null; g = g.getNext()) {
            feed.add(String.valueOf(g.getParallelCount()));
        }
        stats.setStgFeed(stats.formatFeed(feed));
        stats.setLoadFeed(feed);
    }

    public void onShow(AdWorker worker, String positionId, String sessionId) {
        showStartTime = SystemClock.uptimeMillis();
    }

    public void onShowed(AdWorker worker, AdLoader loader) {
        fillInfo.setState(FillInfo.STATE_FILLED);
        reportShow(true, 200, "", loader);
    }

    public void onShowFailed(AdWorker worker, AdLoader loader, AdError error) {
        reportShow(false, error != null ? error.getCode() : -1, error != null ? error.getMessage() : "", loader);
    }

    private void reportShow(boolean success, int code, String info, AdLoader loader) {
        stats.setSuccess(success);
        stats.setResultCode(code);
        stats.setResultInfo(info);
        stats.setUnitTake(showStartTime == 0 ? 0 : SystemClock.uptimeMillis() - showStartTime);
        if (loader != null) {
            stats.setAdEcpmReal(loader.getEcpm());
        }
        if (trackEnabled) {
            AdStatisticsReporter.reportShow(stats);
        }
    }

    public void onBidStart() {
        stats.setFillStage(1);
    }

    public void onBidResult(BidResultHolder.Result result) {
        if (result == null) {
            return;
        }
        stats.setFillStage(2);
        stats.setBidEcpm(result.ecpm);
        stats.setBidSourceId(result.sourceId);
    }

    public void onBidReset() {
        stats.setFillStage(0);
        stats.setBidEcpm(0);
        stats.setBidSourceId(null);
    }
}
