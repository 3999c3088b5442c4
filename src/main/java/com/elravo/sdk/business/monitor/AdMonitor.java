package com.elravo.sdk.business.monitor;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.common.model.StatEvent;

import java.util.List;

/**
 * 广告返回监控：每次返回记一条统计事件（条数、是否延迟返回）。
 */
public class AdMonitor {
    private static final AdMonitor INSTANCE = new AdMonitor();

    public static AdMonitor getInstance() {
        return INSTANCE;
    }

    public void onAdReceive(AdContext adContext, AdnConfig adnConfig, List<AdnAdapter> adapters, boolean deferred) {
        StatEvent event = new StatEvent("monitor", "ad_receive");
        event.addParam("pub", adnConfig.getSlotKey());
        event.addParam("adn_id", adnConfig.getAdnIdStr());
        event.addParam("pid", adnConfig.getPlacementId());
        event.addParam("ad_count", String.valueOf(adapters == null ? 0 : adapters.size()));
        event.addParam("deferred", deferred ? "1" : "0");
        adContext.getStatService().submit(event);
    }
}
