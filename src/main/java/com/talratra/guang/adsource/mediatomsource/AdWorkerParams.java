package com.talratra.guang.adsource.mediatomsource;

import android.view.ViewGroup;

/**
 * AdWorker 的请求参数：展示容器、场景、附加信息以及加载开关。
 */
public class AdWorkerParams {

    private ViewGroup adContainer;
    private String sceneId;
    /** 附加信息（JSON 文本），随统计一起上报 */
    private String extraInfo;
    private boolean cacheEnabled;
    /** 忽略本地配置缓存，强制请求广告位配置 */
    private boolean forceRequest;
    /** 本次加载不查询高价广告池 */
    private boolean skipHighEcpmPool;

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    /** 同 {@link #getAdContainer()} */
    public ViewGroup getContainer() {
        return adContainer;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean isForceRequest() {
        return forceRequest;
    }

    public void setForceRequest(boolean forceRequest) {
        this.forceRequest = forceRequest;
    }

    public boolean isSkipHighEcpmPool() {
        return skipHighEcpmPool;
    }

    public void setSkipHighEcpmPool(boolean skipHighEcpmPool) {
        this.skipHighEcpmPool = skipHighEcpmPool;
    }

    /**
     * 复制参数；容器不复制，副本需要自己的展示容器。
     */
    public AdWorkerParams copy() {
        AdWorkerParams p = new AdWorkerParams();
        p.sceneId = sceneId;
        p.extraInfo = extraInfo;
        p.cacheEnabled = cacheEnabled;
        p.forceRequest = forceRequest;
        p.skipHighEcpmPool = skipHighEcpmPool;
        return p;
    }

    /** 只找本地缓存，同 {@link #isSkipHighEcpmPool()}：本次加载不查询高价广告池 */
    public boolean isFindLocalAd() {
        return skipHighEcpmPool;
    }
}
