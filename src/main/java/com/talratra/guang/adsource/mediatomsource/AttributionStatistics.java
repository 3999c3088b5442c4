package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

import java.util.Map;

/**
 * 归因过程的统计：服务端要求的再次重试，以及发起归因时各设备标识是否拿到
 */
public final class AttributionStatistics {
    private AttributionStatistics() {
    }

    public static void recordRetry() {
        JSONObject params = new JSONObject();
        try {
            params.put("prd_id", AdSdk.getPrdId());
        } catch (Exception ignored) {
        }
        AdStatisticsReporter.trackEvent("attribution_retry", params);
    }

    /** ids: whether each id was obtained; values: the labels that came with them. */
    public static void recordIdResult(Map<String, Boolean> ids, Map<String, String> values) {
        JSONObject params = new JSONObject();
        try {
            params.put("prd_id", AdSdk.getPrdId());
            for (Map.Entry<String, Boolean> e : ids.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, String> e : values.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
        } catch (Exception ignored) {
        }
        AdStatisticsReporter.trackEvent("attribution_id_result", params);
    }
}
