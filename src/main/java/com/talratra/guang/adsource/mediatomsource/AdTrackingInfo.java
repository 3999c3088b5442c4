package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次请求（如 Bid 实时算法的瀑布流配置请求）出错时上报的数据，经 {@link AdReportHelper} 交给
 * {@link AdStatisticsReporter}；CachedValue 没有的字段（请求场景、AdWorker 标记、阶段、策略类型）并入统计因子。
 */
public class AdTrackingInfo extends CachedValue {

    private int workerHashCode;
    private String sessionId;
    private String physicalPosId;
    private String errorMessage;
    private String strategyType;
    private String requestScene;
    private String flags;
    private int stage;

    public void setWorkerHashCode(int workerHashCode) {
        this.workerHashCode = workerHashCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPhysicalPosId(String physicalPosId) {
        this.physicalPosId = physicalPosId;
    }

    public void setErrorCode(int errorCode) {
        setConfigResultCode(errorCode);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public void setRequestScene(String requestScene) {
        this.requestScene = requestScene;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    @Override
    public int getAdWorkerHashCode() {
        return workerHashCode;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getAdPosId() {
        return physicalPosId;
    }

    @Override
    public String getConfigResultMessage() {
        return errorMessage;
    }

    @Override
    public JSONObject getExtraStatistics() {
        JSONObject extra = new JSONObject();
        try {
            extra.put("stg_type", strategyType);
            extra.put("request_scene", requestScene);
            extra.put("worker_flags", flags);
            extra.put("stage", stage);
        } catch (JSONException ignored) {
        }
        return extra;
    }
}
