package com.elravo.sdk.business.engine;

import androidx.annotation.NonNull;

import com.elravo.api.RequestInfo;

/**
 * 一次广告请求：广告位、会话与媒体方请求参数。
 */
public class AdRequest {

    @NonNull
    private final String slotKey;
    @NonNull
    private final RequestInfo requestInfo;
    private final String sessionId;
    private String appKey;

    public AdRequest(@NonNull String slotKey, @NonNull RequestInfo requestInfo, String sessionId) {
        this.slotKey = slotKey;
        this.requestInfo = requestInfo;
        this.sessionId = sessionId;
    }

    @NonNull
    public String getSlotKey() {
        return slotKey;
    }

    @NonNull
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @androidx.annotation.Nullable
    private com.elravo.api.IRewardsQueryCallback rewardsQueryCallback;

    @androidx.annotation.Nullable
    public com.elravo.api.IRewardsQueryCallback getRewardsQueryCallback() {
        return rewardsQueryCallback;
    }

    public void setRewardsQueryCallback(@androidx.annotation.Nullable com.elravo.api.IRewardsQueryCallback callback) {
        this.rewardsQueryCallback = callback;
    }

    /** 媒体方透传参数中的 key，没有时为 null。 */
    public String getRequestParam(String key) {
        return requestInfo.appParams == null ? null : requestInfo.appParams.get(key);
    }

    public AdContext getAdContext() {
        return AdContext.getInstance();
    }

    private final java.util.List<Integer> tracePoints = new java.util.ArrayList<>();
    private final java.util.List<com.elravo.api.AdError> errors = new java.util.ArrayList<>();
    private final java.util.Map<String, Object[]> adnResults = new java.util.concurrent.ConcurrentHashMap<>();
    @androidx.annotation.Nullable
    private java.lang.ref.WeakReference<android.app.Activity> activityRef;

    /** 请求链路的打点：点位编号与附带信息（adn 标识、代码位）。 */
    public synchronized void addTracePoint(int point, String[] extras) {
        tracePoints.add(point);
    }

    /** 会话键：广告位 + 会话。 */
    public String getSessionKey() {
        return slotKey + "_" + sessionId;
    }

    /** 请求内的统计事件，交给 StatService。 */
    public void onStatEvent(String action, java.util.Map<String, Object> stats) {
        com.elravo.sdk.common.model.StatEvent event = new com.elravo.sdk.common.model.StatEvent("request", action);
        if (stats != null) {
            for (java.util.Map.Entry<String, Object> e : stats.entrySet()) {
                event.addParam(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        event.addParam("session_id", sessionId);
        getAdContext().getStatService().submit(event);
    }

    @androidx.annotation.Nullable
    public java.lang.ref.WeakReference<android.app.Activity> getActivityRef() {
        return activityRef;
    }

    /** 记下节点结果：state -1 已发出、0 失败、1 返回；price 为其出价。 */
    public void updateAdnResult(com.elravo.sdk.business.config.server.AdnConfig adnConfig, int state, double price) {
        adnResults.put(adnConfig.getIdentifier(), new Object[]{state, price});
    }

    public synchronized void addError(com.elravo.api.AdError error) {
        errors.add(error);
    }

    /** 仅用于统计的额外请求信息 */
    public java.util.Map<String, String> getRequestExtra() {
        return requestInfo.extraRequestInfoForStats;
    }

    /** 全屏类广告（开屏、激励、插屏全屏）；这里的请求都不是。 */
    public boolean isFullScreen() {
        return false;
    }
}
