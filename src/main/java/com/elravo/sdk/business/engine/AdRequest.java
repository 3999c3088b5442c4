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
}
