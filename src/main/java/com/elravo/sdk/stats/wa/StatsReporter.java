package com.elravo.sdk.stats.wa;

import com.elravo.sdk.common.model.StatEvent;
import com.elravo.sdk.service.ServiceLocator;

import org.json.JSONArray;

/**
 * 缓存统计上报：组装成统计事件交给 StatService。
 */
public final class StatsReporter {

    private StatsReporter() {
    }

    public static void report(String type, int cacheType, String slotKey, String appKey, String sessionId,
                              JSONArray data, int limit) {
        StatEvent event = new StatEvent("cache", type);
        event.addParam("cache_type", String.valueOf(cacheType));
        event.addParam("pub", slotKey);
        event.addParam("app_key", appKey);
        event.addParam("session_id", sessionId);
        event.addParam("data", data == null ? "" : data.toString());
        event.addParam("limit", String.valueOf(limit));
        ServiceLocator.getAdContext().getStatService().submit(event);
    }

    /** 实时配置拉取：status 0 发起、1 成功、-1 失败；elapsed 毫秒（发起时为 -1）。 */
    public static void reportConfigFetch(com.elravo.sdk.business.engine.AdContext adContext, int status, long elapsed) {
        StatEvent event = new StatEvent("config", "realtime_fetch");
        event.addParam("status", String.valueOf(status));
        event.addParam("elapsed", String.valueOf(elapsed));
        adContext.getStatService().submit(event);
    }
}
