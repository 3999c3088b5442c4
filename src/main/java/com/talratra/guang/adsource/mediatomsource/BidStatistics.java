package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞价结果统计（竞胜上报）。
 */
public final class BidStatistics {

    private static final BidStatistics INSTANCE = new BidStatistics();

    private BidStatistics() {
    }

    public static BidStatistics getInstance() {
        return INSTANCE;
    }

    public void reportWin(boolean win, String productPosId, String sourceName, String positionId, String placementId,
                          String placementName, int adType, String sourceType, boolean isCache, long time) {
        JSONObject props = new JSONObject();
        try {
            props.put("bid_result", win ? "竞胜" : "竞败");
            props.put("product_adpos_id", productPosId);
            props.put("source_name", sourceName);
            props.put("adpos_id", positionId);
            props.put("placement_id", placementId);
            props.put("placement_name", placementName);
            props.put("ad_type", adType);
            props.put("source_id", sourceType);
            props.put("is_cache", isCache);
            props.put("bid_time", time);
        } catch (JSONException ignored) {
        }
        AdStatisticsReporter.getInstance().track("Bid_result_postback", props);
    }
}
