package com.elravo.sdk.business.detective;

import com.elravo.sdk.common.model.StatEvent;
import com.elravo.sdk.service.ServiceLocator;

/**
 * 侦测事件上报：转成统计事件。
 */
public class DetectiveReporter {

    private static final DetectiveReporter INSTANCE = new DetectiveReporter();

    public static DetectiveReporter getInstance() {
        return INSTANCE;
    }

    public void report(DetectiveEvent event) {
        if (event == null) {
            return;
        }
        StatEvent stat = new StatEvent("detective", String.valueOf(event.type));
        if (event.adnConfig != null) {
            stat.addParam("pub", event.adnConfig.getSlotKey());
            stat.addParam("adn_id", event.adnConfig.getAdnIdStr());
            stat.addParam("pid", event.adnConfig.getPlacementId());
        }
        stat.addParams(event.extras);
        ServiceLocator.getAdContext().getStatService().submit(stat);
    }
}
