/*
 * Base class for per-ad interaction features, with updateStrategies as the shared loop and four
 * hooks that each subclass fills in. For each non-null adapter, the loop either passes nulls to
 * applyStrategy when the request has the feature off, or builds an AdServiceInfo from the adapter.
 * In that second case it asks the subclass for match conditions, resolves a remote config for the
 * request's slot key and passes both on. Subclasses treat a null match as having no realtime
 * config and fall back to slot-level settings.
 */
package com.elravo.sdk.business.interact;

import androidx.annotation.NonNull;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.AdConfigService;
import com.elravo.sdk.business.cache.RemoteConfigResult;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.util.CollectionUtil;

import java.util.List;
import java.util.Map;

public abstract class InteractStrategy {

    private static final String TAG = "BaseInteractStrategy";

    public abstract boolean isFeatureEnabled(@NonNull AdRequest adRequest);

    public abstract int getInterval(@NonNull AdRequest adRequest);

    public abstract Map<String,String> buildConditions(@NonNull AdServiceInfo adServiceInfo);

    public abstract void applyStrategy(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter, Map<String, String> condition, RemoteConfigResult remoteConfigResult);

    public void updateStrategies(@NonNull AdRequest adRequest, @NonNull List<AdnAdapter> adnAdapterList) {

        if (CollectionUtil.isEmpty(adnAdapterList)) {
            return;
        }

        // The feature flag is read once per request, so every adapter in the list takes the same
        // enabled or disabled path.
        boolean featureEnabled = isFeatureEnabled(adRequest);
        RunLog.i(TAG, "updateHorizontalScroll，" + " slither control is disable, channel: " + adRequest.getRequestInfo().channel);

        for (AdnAdapter adnAdapter : adnAdapterList) {
            if (adnAdapter == null) {
                continue;
            }
            if (!featureEnabled) {
                // Null conditions and a null match send the subclass into its fallback branch.
                applyStrategy(adRequest, adnAdapter, null, null);
                continue;
            }
            AdServiceInfo adInfo = createAdInfo(adnAdapter);
            Map<String,String> conditions = buildConditions(adInfo);

            RunLog.i(TAG, "updateInteractStrategy, conditions: " + conditions);

            // Matching uses the request's slot key, not the adapter's own slot key that
            // createAdInfo copies into adInfo.
            RemoteConfigResult matchConfig = AdConfigService.getInstance().resolveRemoteMatch(adRequest.getSlotKey(), conditions, adInfo);
            applyStrategy(adRequest, adnAdapter, conditions, matchConfig);
        }
    }

    @NonNull
    public AdServiceInfo createAdInfo(AdnAdapter adnAdapter) {
        AdServiceInfo adServiceInfo = new AdServiceInfo();
        adServiceInfo.slotKey = adnAdapter.getAdnInfo().getSlotKey();
        adServiceInfo.adnId = adnAdapter.getAdnInfo().getAdnId();
        adServiceInfo.firstCategory = adnAdapter.getAdData().getFirstCategory();
        adServiceInfo.secondCategory = adnAdapter.getAdData().getSecondCategory();
        adServiceInfo.thirdCategory = adnAdapter.getAdData().getThirdCategory();
        adServiceInfo.matchTag = adnAdapter.getAdData().getMatchTag();
        adServiceInfo.createType = adnAdapter.getAdData().getCreateType();
        adServiceInfo.price = adnAdapter.getPrice();
        adServiceInfo.hcDsp = adnAdapter.getAdData().getHcDsp();
        adServiceInfo.adAssets = adnAdapter.getAdData();
        return adServiceInfo;
    }
}
