/*
 * Decides per ad whether the gift box card is shown and how often, writing the flag, the interval
 * and the config id onto the ad data. InteractStrategy.updateStrategies calls applyStrategy for
 * each adapter. The ad's create type must first appear in the slot's allowed list. After that, a
 * matched remote config supplies the values; without a match, or when parsing throws, the
 * slot-level interval is used and the gift box stays off. buildConditions adds the "switch" return
 * key that applyStrategy later reads from the match.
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

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GiftBoxStrategy extends InteractStrategy {

    private static final String TAG = "gift_box";
    private static final int DEFAULT_INTERVAL = 2;

    /**
     * Returns 2 when the slot key is empty; otherwise reads the per-slot "na_gift_card_interval",
     * which also defaults to 2.
     */
    public static int getGiftBoxInterval(String slotKey) {
        if (StringUtils2.isEmpty(slotKey)) {
            return DEFAULT_INTERVAL;
        }
        return ServiceLocator.getAdContext().getServerConfig().getIntForSlot(slotKey, "na_gift_card_interval", DEFAULT_INTERVAL);
    }

    @Override
    public void applyStrategy(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter, Map<String, String> conditions, RemoteConfigResult matchConfig) {
        String slotKey = adnAdapter.getAdnInfo().getSlotKey();
        int createType = adnAdapter.getAdData().getCreateType();
        // Allowed create types come as a comma-separated string, so with the default "1" only
        // create type 1 can get a gift box.
        String createTypes = ServiceLocator.getAdContext().getServerConfig().getStringWithDefault(slotKey, "na_gift_card_create_type", String.valueOf(1));
        List<String> createTypeList = Arrays.asList(StringUtils2.split(createTypes, ","));
        RunLog.i(TAG, "updateGiftBox" +
                ", get match config result: " + (matchConfig == null ? "" : matchConfig.configObject)
                + " createType:" + createType);

        // This check runs before any remote config is read. A create type not in the list ends
        // with the gift box off and the interval and config id left untouched, even when a match
        // exists.
        if (!createTypeList.contains(String.valueOf(createType))) {
            // 如果当前广告样式未被开启，直接跳过阶段
            adnAdapter.getAdData().setGiftBoxEnabled(false);
            return;
        }

        if (matchConfig != null && matchConfig.configObject != null) {
            try {
                JSONObject jsonObject = matchConfig.configObject;
                JSONObject config = jsonObject.optJSONObject("value");
                String returnKey = conditions.get("returnKey");
                // The return key names the field of the "value" object that holds the switch. Only
                // a value that parses to 1 turns the gift box on; "0" turns it off.
                if (config != null && returnKey != null) {
                    String value = config.optString(conditions.get("returnKey"));
                    adnAdapter.getAdData().setGiftBoxEnabled(FloatParser.parseInt(value, 0) == 1);
                }

                JSONObject condition = jsonObject.optJSONObject("condition");
                if (condition != null) {
                    // A condition object without "frequency" yields 2; with no condition object,
                    // the interval is not written on this path.
                    adnAdapter.getAdData().setGiftBoxInterval(condition.optInt("frequency", DEFAULT_INTERVAL));
                }

                adnAdapter.getAdData().setGiftBoxConfigId(jsonObject.optString("id"));
                RunLog.i(TAG, "updateGiftBox" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , use realtime config");
            } catch (Throwable e) {
                e.printStackTrace();
                RunLog.i(TAG, "updateGiftBox" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , parse match realtime config error, use cd switch");
                // A failure thrown partway also lands here, so the fallback overwrites a flag
                // already set above with false and resets the interval from slot config.
                applyCdSwitch(adRequest, adnAdapter);
            }
            return;
        }
        applyCdSwitch(adRequest, adnAdapter);
        RunLog.i(TAG, "updateGiftBox" + ", adId: " + adnAdapter.getAdData().getAssetId() + " , not find match realtime config, use cd switch");
    }

    @Override
    public boolean isFeatureEnabled(@NonNull AdRequest adRequest) {
        return adRequest.getRequestInfo().enableIFlowGiftBox;
    }

    @Override
    public int getInterval(@NonNull AdRequest adRequest) {
        return getGiftBoxInterval(adRequest.getSlotKey());
    }

    @Override
    public Map<String, String> buildConditions(@NonNull AdServiceInfo adServiceInfo) {
        Map<String, String> conditions = AdRemoteConfigHelper.buildCommonParams(adServiceInfo);
        // The shared params get tag 5 and the return key "switch"; applyStrategy reads "switch"
        // back out of the matched config's value object.
        conditions.put("remoteTag", String.valueOf(5));
        conditions.put("returnKey", "switch");
        return conditions;
    }

    /**
     * Fallback path: the interval comes from slot config and the gift box is always disabled,
     * unlike the slide strategy, whose fallback follows the request flag.
     */
    private void applyCdSwitch(@NonNull AdRequest adRequest, @NonNull AdnAdapter adnAdapter) {
        adnAdapter.getAdData().setGiftBoxInterval(getInterval(adRequest));
        adnAdapter.getAdData().setGiftBoxEnabled(false);
    }
}
