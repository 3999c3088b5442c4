package com.elravo.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 媒体方发起广告请求时带的参数。
 */
public class RequestInfo {
    /** 媒体方透传参数 */
    public Map<String, String> appParams = new HashMap<>();
    /** 仅用于统计的额外请求信息 */
    public Map<String, String> extraRequestInfoForStats = new HashMap<>();
    public String channel;
    public int scene;
    public float verticalTypeDisplayRate;
    public int requestCount = 1;
    public boolean enableRespAsync;
    public String debugFetchConfigRealTimeUrl;
    public boolean appEnableSlidClick;
    public boolean enableHcLongClick;
    public boolean enableIFlowGiftBox;
    public boolean enableIflowSlitherControl;
    public boolean enableJumpOutBySensor;
    public boolean forbidSplashRotationStyle;
    public boolean forbidSplashShakeStyle;
    public boolean huiChuanNeedReadResponseDataFromLocal;
    public boolean huiChuanNeedSaveResponseData;
    public boolean isDrawNativeAd;
    public boolean needDownloadConfirm;
    public boolean onlyRequestCache;
    public boolean requireMobileNetworkDownloadConfirm;
    public boolean useRerankCacheMediation;
    public boolean enableRecycleAdOnDestroy;
    public int recycleAdOnDestroyInterval;
    public int recycleAdOnDestroyRefreshGap;

    public int getRequestCount() {
        return requestCount;
    }
}
