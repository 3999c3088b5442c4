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

    private static StatEvent adnEvent(com.elravo.sdk.business.engine.AdRequest engine, String action,
                                      com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        StatEvent event = new StatEvent("ad", action);
        event.addParam("session_id", engine.getSessionId());
        event.addParam("pub", engine.getSlotKey());
        event.addParam("app_key", engine.getAppKey());
        event.addParam("adn_id", adnConfig.getAdnIdStr());
        event.addParam("pid", adnConfig.getPlacementId());
        event.addParam("insurance", adnConfig.isInsurance() ? "1" : "0");
        return event;
    }

    private static void submit(com.elravo.sdk.business.engine.AdRequest engine, StatEvent event) {
        engine.getAdContext().getStatService().submit(event);
    }

    public static void trackRequest(com.elravo.sdk.business.engine.AdRequest engine, String adRequestId,
                                    com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        StatEvent event = adnEvent(engine, "ad_request", adnConfig);
        event.addParam("request_id", adRequestId);
        submit(engine, event);
    }

    public static void trackSend(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig,
                                 com.elravo.sdk.stats.StatsRecorder statsRecorder, java.util.Map<String, String> reportExtra) {
        StatEvent event = adnEvent(engine, "ad_send", adnConfig);
        event.addParams(reportExtra);
        submit(engine, event);
    }

    /** 一批返回广告的素材信息（资产 id 以逗号连接）。 */
    public static String buildAssetExtra(java.util.List<com.elravo.sdk.business.adn.adapter.AdnAdapter> adapters, String requestType) {
        StringBuilder sb = new StringBuilder(requestType).append(':');
        for (int i = 0; i < adapters.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            com.elravo.sdk.business.adn.adapter.AdnAdapter adapter = adapters.get(i);
            sb.append(adapter == null ? "" : adapter.getAdData().getAssetId());
        }
        return sb.toString();
    }

    public static void trackReceive(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.stats.StatsRecorder statsRecorder,
                                    com.elravo.sdk.business.adn.adapter.AdnAdapter adnAdapter, String assetExtra) {
        StatEvent event = adnEvent(engine, adnAdapter.getAdnInfo().isInsurance() ? "ad_insurance_receive" : "ad_receive", adnAdapter.getAdnInfo());
        event.addParam("price", String.valueOf(adnAdapter.getPrice()));
        event.addParam("assets", assetExtra);
        submit(engine, event);
    }

    public static void trackError(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig,
                                  com.elravo.api.AdError error, com.elravo.sdk.stats.StatsRecorder statsRecorder) {
        StatEvent event = adnEvent(engine, "ad_error", adnConfig);
        event.addParam("error_code", String.valueOf(error.getErrorCode()));
        event.addParam("error_msg", error.getErrorMessage());
        submit(engine, event);
    }

    public static void trackRetrySend(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        submit(engine, adnEvent(engine, "ad_retry_send", adnConfig));
    }

    public static void trackRetryReceive(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        submit(engine, adnEvent(engine, "ad_retry_receive", adnConfig));
    }

    public static void trackDemandSend(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig,
                                       int sendType, java.util.Map<String, String> reportExtra, com.elravo.sdk.stats.StatsRecorder statsRecorder) {
        StatEvent event = adnEvent(engine, "ad_demand_send", adnConfig);
        event.addParam("send_type", String.valueOf(sendType));
        event.addParams(reportExtra);
        submit(engine, event);
    }

    public static void trackDemandReceive(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig,
                                          int sendType, int adCount, java.util.Map<String, String> reportExtra,
                                          java.util.List<com.elravo.sdk.business.ad.AdData> adDatas, com.elravo.sdk.stats.StatsRecorder statsRecorder) {
        StatEvent event = adnEvent(engine, "ad_demand_receive", adnConfig);
        event.addParam("send_type", String.valueOf(sendType));
        event.addParam("ad_count", String.valueOf(adCount));
        event.addParam("succeed_count", String.valueOf(adDatas == null ? 0 : adDatas.size()));
        event.addParams(reportExtra);
        submit(engine, event);
    }

    public static void trackDemandError(com.elravo.sdk.business.engine.AdRequest engine, com.elravo.sdk.business.config.server.AdnConfig adnConfig,
                                        com.elravo.api.AdError error, java.util.Map<String, String> reportExtra,
                                        com.elravo.sdk.stats.StatsRecorder statsRecorder) {
        StatEvent event = adnEvent(engine, "ad_demand_error", adnConfig);
        if (error != null) {
            event.addParam("error_code", String.valueOf(error.getErrorCode()));
            event.addParam("error_msg", error.getErrorMessage());
        }
        event.addParams(reportExtra);
        submit(engine, event);
    }
}
