package com.talratra.guang.adsource.mediatomsource;

import java.util.Map;

/**
 * 广告位配置请求（{@link AdNetConfigApi#requestAdConfigAsync}）的参数。
 */
public class AdConfigRequestParams {
    public String position;
    public String sessionId;
    public int realTimeBidType;
    /** 大于 0 时才发送 */
    public int stgType;
    /** 缓存中的价格，为 null 时不发送 */
    public Double cachePrice;
    /** 各广告源的最高 bid ecpm，为 null 时不发送 */
    public Map<String, Double> maxBidEcpmMap;
    /** 广告类型，大于 0 时才记录与发送 */
    public int adPositionType;

    public String getPosition() {
        return position;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getRealTimeBidType() {
        return realTimeBidType;
    }

    public int getStgType() {
        return stgType;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        return maxBidEcpmMap;
    }

    public int getAdPositionType() {
        return adPositionType;
    }
}
