package com.elravo.sdk.stats.wa;

import com.elravo.sdk.common.model.StatEvent;
import com.elravo.sdk.service.ServiceLocator;

import org.json.JSONArray;

/**
 * 代码位缓存（AdCache）的统计上报。
 */
public final class CacheStatsReporter {

    private CacheStatsReporter() {
    }

    public static void reportCacheAds(String type, int cacheType, String slotKey, String appKey, String sessionId,
                                      JSONArray data, int limit) {
        StatsReporter.report(type, cacheType, slotKey, appKey, sessionId, data, limit);
    }

    public static void reportExpiredCount(int tag, int count) {
        StatEvent event = new StatEvent("cache", "expired_count");
        event.addParam("tag", String.valueOf(tag));
        event.addParam("count", String.valueOf(count));
        ServiceLocator.getAdContext().getStatService().submit(event);
    }
}
