/*
 * Hands each ad's touch-area service a fresh AdServiceInfo describing that ad, so the service can
 * update itself. Null adapters and ads without a touch-area service are skipped.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;

import com.elravo.api.ISdkExTouchAreaService;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.ServerConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.util.CollectionUtil;

import java.util.List;

/**
 * 触达区域热区
 */
public class TouchAreaUpdater {

    private TouchAreaUpdater() {
    }

    public static void updateTouchAreas(@NonNull AdRequest adRequest, @NonNull List<AdnAdapter> adnAdapters) {
        if (CollectionUtil.isEmpty(adnAdapters)) {
            return;
        }
        for (AdnAdapter adnAdapter : adnAdapters) {
            if (adnAdapter == null) {
                continue;
            }
            ISdkExTouchAreaService touchAreaService = adnAdapter.getAdData().getExTouchAreaService();
            if (touchAreaService == null) {
                continue;
            }
            touchAreaService.updateService(buildAdServiceInfo(adnAdapter));
        }
    }

    @NonNull
    private static AdServiceInfo buildAdServiceInfo(AdnAdapter adnAdapter) {
        // The anonymous subclass resolves getServerConfig from the adapter's request context on
        // every call rather than storing a value.
        AdServiceInfo adServiceInfo = new AdServiceInfo() {
            @Override
            public ServerConfig getServerConfig() {
                return adnAdapter.getAdRequest().getAdContext().getServerConfig();
            }
        };
        adServiceInfo.adData = adnAdapter.getAdData();
        adServiceInfo.adnId = adnAdapter.getAdnInfo().getAdnId();
        adServiceInfo.slotKey = adnAdapter.getAdnInfo().getSlotKey();
        adServiceInfo.price = adnAdapter.getPrice();
        adServiceInfo.hcDsp = adnAdapter.getAdData().getHcDsp();
        adServiceInfo.createType = adnAdapter.getAdData().getCreateType();
        adServiceInfo.adType = adnAdapter.getAdData().getAdType();
        adServiceInfo.extraA = adnAdapter.getAdData().getExtraA();
        adServiceInfo.extraB = adnAdapter.getAdData().getExtraB();
        adServiceInfo.extraC = adnAdapter.getAdData().getExtraC();
        return adServiceInfo;
    }
}
