package com.elravo.sdk.stats.session;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.common.model.StatEvent;

import java.util.List;

/**
 * 会话链路上报：请求与返回各阶段转成统计事件交给 StatService。
 */
public final class SessionReporter {

    private SessionReporter() {
    }

    private static StatEvent newEvent(AdRequest engine, String action, String requestId, AdnConfig adnConfig) {
        StatEvent event = new StatEvent("session", action);
        event.addParam("session_id", engine.getSessionId());
        event.addParam("pub", engine.getSlotKey());
        event.addParam("request_id", requestId);
        event.addParam("adn_id", adnConfig.getAdnIdStr());
        event.addParam("pid", adnConfig.getPlacementId());
        return event;
    }

    public static void reportBiddingRequest(AdRequest engine, String requestId, int layerType, String bidInfo,
                                            List<AdnConfig> adnConfigs, int adnId) {
        StatEvent event = new StatEvent("session", "phase_ad_request_bidding");
        event.addParam("session_id", engine.getSessionId());
        event.addParam("pub", engine.getSlotKey());
        event.addParam("request_id", requestId);
        event.addParam("layer_type", String.valueOf(layerType));
        event.addParam("bid_info", bidInfo);
        event.addParam("adn_count", String.valueOf(adnConfigs == null ? 0 : adnConfigs.size()));
        event.addParam("adn_id", String.valueOf(adnId));
        engine.getAdContext().getStatService().submit(event);
    }

    public static void reportRequestPhase(AdRequest engine, String requestId, String phase, AdnConfig adnConfig, boolean success) {
        StatEvent event = newEvent(engine, phase, requestId, adnConfig);
        event.addParam("success", success ? "1" : "0");
        engine.getAdContext().getStatService().submit(event);
    }

    public static void reportReceivePhase(AdRequest engine, String requestId, String phase, AdnConfig adnConfig, int state,
                                          List<AdnAdapter> adapters) {
        StatEvent event = newEvent(engine, phase, requestId, adnConfig);
        event.addParam("state", String.valueOf(state));
        event.addParam("ad_count", String.valueOf(adapters == null ? 0 : adapters.size()));
        engine.getAdContext().getStatService().submit(event);
    }
}
