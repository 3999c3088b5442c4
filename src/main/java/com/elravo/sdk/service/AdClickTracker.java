package com.elravo.sdk.service;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.common.model.StatEvent;

/**
 * 点击上报：每次点击记一条统计事件。
 */
public final class AdClickTracker {

    private AdClickTracker() {
    }

    public static void onClick(@Nullable AdnAdapter adnAdapter) {
        if (adnAdapter == null) {
            return;
        }
        StatEvent event = new StatEvent("ad", "click");
        event.addParam("pub", adnAdapter.getAdnInfo().getSlotKey());
        event.addParam("adn_id", adnAdapter.getAdnInfo().getAdnIdStr());
        event.addParam("pid", adnAdapter.getAdnInfo().getPlacementId());
        event.addParam("ad_id", adnAdapter.getAdData().getAdId());
        ServiceLocator.getAdContext().getStatService().submit(event);
    }
}
