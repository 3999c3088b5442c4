/*
 * Sets, on each ad of a request, whether horizontal slide control is on, the scroll interval, and
 * a raw slide config string. When the request info disables slither control, every ad gets the
 * switch off and its interval stays untouched. Otherwise the ad's fields are packed into an
 * AdServiceInfo, and AdRemoteConfigHelper.buildSwitchParams turns them into conditions for
 * AdConfigService.resolveRemoteMatch. A matched config's "value" and "condition" are applied.
 * Without a match, or when applying it throws, applyCdSwitch falls back to the per-slot server
 * config keys.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.AdServiceInfo;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理信息流横滑交互的开关与间隔配置
 */
public class HorizontalScrollHelper {

    private static final String TAG = "slide_interact";

    /**
     * Used when the slot key is empty or the server config has no "na_scroll_card_interval" for
     * the slot.
     */
    private static final int DEFAULT_SCROLL_INTERVAL = 2;

    private HorizontalScrollHelper() {
    }

    public static void updateHorizontalScroll(@NonNull AdRequest adRequest, @NonNull List<AdnAdapter> adnAdapters) {
        if (CollectionUtil.isEmpty(adnAdapters)) {
            return;
        }
        boolean enableIflowSlitherControl = adRequest.getRequestInfo().enableIflowSlitherControl;
        RunLog.i(TAG, "updateHorizontalScroll， slither control is disable, channel: " + adRequest.getRequestInfo().channel);
        for (AdnAdapter adnAdapter : adnAdapters) {
            if (adnAdapter == null) {
                continue;
            }
            // Request-level off switch: the interval and the realtime slide config are left as
            // they were.
            if (!enableIflowSlitherControl) {
                adnAdapter.getAdData().setSlitherControlEnable(false);
                continue;
            }
            AdServiceInfo adServiceInfo = buildServiceInfo(adnAdapter);
            Map<String, String> switchParams = AdRemoteConfigHelper.buildSwitchParams(adServiceInfo);
            RunLog.i(TAG, "updateHorizontalScroll, conditions: " + switchParams);
            RemoteConfigResult result = AdConfigService.getInstance().resolveRemoteMatch(adRequest.getSlotKey(), switchParams, adServiceInfo);
            RunLog.i(TAG, "updateHorizontalScroll, get match config result: " + (result == null ? "" : result.configObject));
            // A result without a configObject is treated as no match and falls through to
            // applyCdSwitch.
            if (result != null && result.configObject != null) {
                try {
                    JSONObject value = result.configObject.optJSONObject("value");
                    String returnKey = switchParams.get("returnKey");
                    if (value != null && returnKey != null) {
                        // The switch is read from "value" under the key named by returnKey;
                        // parseInt defaults to 0, so a missing or non-numeric entry turns control
                        // off, and only 1 turns it on ("1" on, "2" off).
                        String switchStr = value.optString(switchParams.get("returnKey"));
                        int enableValue = FloatParser.parseInt(switchStr, 0);
                        adnAdapter.getAdData().setSlitherControlEnable(enableValue == 1);
                    }

                    JSONObject cdConfig = result.configObject.optJSONObject("condition");
                    if (cdConfig != null) {
                        // A "condition" object without "frequency" sets the interval to 2; without
                        // a "condition" object the interval is not changed.
                        adnAdapter.getAdData().setScrollInterval(cdConfig.optInt("frequency", 2));
                    }

                    adnAdapter.getAdData().setRealtimeSlideConfig(result.configObject.optString(""));
                    RunLog.i(TAG, "updateHorizontalScroll, adId: " + adnAdapter.getAdData().getAssetId() + " , use realtime config");
                    // Skips the fallback so that a matched remote config wins over the server
                    // switches.
                    continue;
                } catch (Throwable throwable) {
                    RunLog.i(TAG, "updateHorizontalScroll, adId: " +
                            adnAdapter.getAdData().getAssetId() + " , parse match realtime config error, use cd switch");
                    applyCdSwitch(adRequest, adnAdapter);
                    continue;
                }
            }
            applyCdSwitch(adRequest, adnAdapter);
            RunLog.i(TAG, "updateHorizontalScroll, adId: " +
                    adnAdapter.getAdData().getAssetId() + " , not find match realtime config, use cd switch");
        }
    }

    public static int getScrollCardInterval(@Nullable String slotKey) {
        if (StringUtils.isEmpty(slotKey)) {
            return DEFAULT_SCROLL_INTERVAL;
        }
        return ServiceLocator.getAdContext().getServerConfig().getIntForSlot(slotKey,
                "na_scroll_card_interval",
                DEFAULT_SCROLL_INTERVAL);
    }

    /**
     * Per-slot server switch that defaults to 0, so control stays off unless the slot sets exactly
     * 1.
     */
    private static boolean isSliderControlEnabled(@NonNull AdRequest adRequest) {
        return ServiceLocator.getAdContext().getServerConfig().getIntForSlot(
                adRequest.getSlotKey(),
                "noah_slider_control_enable",
                0) == 1;
    }

    public static int getScrollInterval(@NonNull AdRequest adRequest) {
        return getScrollCardInterval(adRequest.getSlotKey());
    }

    @NonNull
    private static AdServiceInfo buildServiceInfo(AdnAdapter adnAdapter) {
        AdServiceInfo adServiceInfo = new AdServiceInfo();
        adServiceInfo.slotKey = adnAdapter.getAdnInfo().getSlotKey();
        adServiceInfo.adnId = adnAdapter.getAdnInfo().getAdnId();
        adServiceInfo.extraA = adnAdapter.getAdData().getExtraA();
        adServiceInfo.extraB = adnAdapter.getAdData().getExtraB();
        adServiceInfo.extraC = adnAdapter.getAdData().getExtraC();
        adServiceInfo.adType = adnAdapter.getAdData().getAdType();
        adServiceInfo.createType = adnAdapter.getAdData().getCreateType();
        adServiceInfo.price = adnAdapter.getPrice();
        adServiceInfo.hcDsp = adnAdapter.getAdData().getHcDsp();
        adServiceInfo.adData = adnAdapter.getAdData();
        return adServiceInfo;
    }

    private static void applyCdSwitch(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter) {
        adnAdapter.getAdData().setScrollInterval(getScrollInterval(adRequest));
        // Needs both the request flag and the slot switch. In updateHorizontalScroll this runs
        // only after the request flag was already true, so the slot switch decides.
        adnAdapter.getAdData().setSlitherControlEnable(adRequest.getRequestInfo().enableIflowSlitherControl && isSliderControlEnabled(adRequest));
    }
}
