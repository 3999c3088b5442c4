package com.elravo.sdk.stats.wa;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.model.StatEvent;

import java.util.Map;

import org.json.JSONArray;

/**
 * 复用缓存相关的统计：复用/自刷新结果、广告销毁。
 */
public final class WaStatsHelper {

    private WaStatsHelper() {
    }

    public static void reportReuseCache(AdRequest request, @Nullable JSONArray result, @Nullable JSONArray cacheAds,
                                        @Nullable Map<String, String> configParams) {
        StatEvent event = new StatEvent("reuse", "reuse_cache");
        event.addParam("pub", request.getSlotKey());
        event.addParam("session_id", request.getSessionId());
        event.addParam("result", result == null ? "" : result.toString());
        event.addParam("cache_ads", cacheAds == null ? "" : cacheAds.toString());
        event.addParams(configParams);
        request.getAdContext().getStatService().submit(event);
    }

    public static void reportAdDestroy(AdRequest request, boolean recycled, boolean reuseAllowed, boolean inCache) {
        StatEvent event = new StatEvent("reuse", "ad_destroy");
        event.addParam("pub", request.getSlotKey());
        event.addParam("session_id", request.getSessionId());
        event.addParam("recycled", recycled ? "1" : "0");
        event.addParam("reuse_allowed", reuseAllowed ? "1" : "0");
        event.addParam("in_cache", inCache ? "1" : "0");
        request.getAdContext().getStatService().submit(event);
    }
}
