/*
 * Decides per ad whether horizontal slide interaction is on and at what interval, in the same way
 * as the gift box strategy but without a create-type filter. A matched remote config sets the
 * slide flag from the field named by the "returnKey" condition, the interval from
 * condition.frequency, and the config id. Without a match, or when parsing throws, the interval
 * comes from the slot config and the flag follows the request's enableIflowSlitherControl. For
 * example, a feature that is on with no match gives slide enabled at the slot interval, while a
 * feature that is off gives slide disabled.
 */
package com.elravo.sdk.business.interact;

import androidx.annotation.NonNull;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.AdRemoteConfigHelper;
import com.elravo.sdk.business.cache.RemoteConfigResult;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;

import java.util.Map;

import org.json.JSONObject;

public class SlideInteractStrategy extends InteractStrategy {

    private static final String TAG = "slide_interact";
    private static final int DEFAULT_INTERVAL = 2;

    /**
     * An empty slot key gives 2; otherwise the per-slot "na_scroll_card_interval" is used, which
     * also defaults to 2.
     */
    public static int getScrollCardInterval(String slotKey) {
        if (StringUtils2.isEmpty(slotKey)) {
            return DEFAULT_INTERVAL;
        }
        return ServiceLocator.getAdContext().getServerConfig().getIntForSlot(slotKey, "na_scroll_card_interval", DEFAULT_INTERVAL);
    }

    @Override
    public void applyStrategy(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter, Map<String, String> conditions, RemoteConfigResult matchConfig) {
        RunLog.i(TAG, "updateHorizontalScroll" +
                ", get match config result: " + (matchConfig == null ? "" : matchConfig.configObject));

        if (matchConfig != null && matchConfig.configObject != null) {
            try {
                JSONObject jsonObject = matchConfig.configObject;
                JSONObject config = jsonObject.optJSONObject("value");
                String returnKey = conditions.get("returnKey");
                // If the switch params lack "returnKey", or the config has no "value" object, the
                // slide flag keeps whatever it held before.
                if (config != null && returnKey != null) {
                    String value = config.optString(conditions.get("returnKey"));
                    // Only a value that parses to 1 enables sliding.
                    adnAdapter.getAdData().setSlideEnabled(FloatParser.parseInt(value, 0) == 1);
                }

                JSONObject condition = jsonObject.optJSONObject("condition");
                if (condition != null) {
                    // A condition object without "frequency" falls back to 2.
                    adnAdapter.getAdData().setSlideInterval(condition.optInt("frequency", DEFAULT_INTERVAL));
                }

                adnAdapter.getAdData().setSlideConfigId(jsonObject.optString("id"));
                RunLog.i(TAG, "updateHorizontalScroll" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , use realtime config");
            } catch (Throwable e) {
                e.printStackTrace();
                RunLog.i(TAG, "updateHorizontalScroll" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , parse match realtime config error, use cd switch");
                applyCdSwitch(adRequest, adnAdapter);
            }
            return;
        }
        applyCdSwitch(adRequest, adnAdapter);
        RunLog.i(TAG, "updateHorizontalScroll" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , not find match realtime config, use cd switch");
    }

    @Override
    public boolean isFeatureEnabled(@NonNull AdRequest adRequest) {
        return adRequest.getRequestInfo().enableIflowSlitherControl;
    }

    @Override
    public int getInterval(@NonNull AdRequest adRequest) {
        return getScrollCardInterval(adRequest.getSlotKey());
    }

    @Override
    public Map<String, String> buildConditions(@NonNull AdServiceInfo adServiceInfo) {
        // Unlike the gift box strategy, no extra tag is added here. The returned map must carry
        // "returnKey" for applyStrategy to set the flag from a match.
        return AdRemoteConfigHelper.buildSwitchParams(adServiceInfo);
    }

    private void applyCdSwitch(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter) {
        adnAdapter.getAdData().setSlideInterval(getInterval(adRequest));
        // When updateStrategies passed nulls because the feature is off, this writes false; when
        // the feature is on but nothing matched, it writes true.
        adnAdapter.getAdData().setSlideEnabled(isFeatureEnabled(adRequest));
    }

}
