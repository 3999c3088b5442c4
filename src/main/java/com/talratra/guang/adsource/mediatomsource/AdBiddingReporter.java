package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局配置中的竞价开关命中后上报一次（产品位、物理位、广告源、广告类型）。
 */
public final class AdBiddingReporter {

    private AdBiddingReporter() {
    }

    public static void report(String productId, String positionId, String sourceId, int adType) {
        JSONObject props = new JSONObject();
        try {
            props.put("product_id", productId);
            props.put("position_id", positionId);
            props.put("source_id", sourceId);
            props.put("ad_type", adType);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.trackEvent("ad_bidding_switch", props);
    }
}
