/*
 * Caches the "gift_config" entries from a response's "interaction_configs" for each slot key and
 * answers lookups on them through AdRemoteConfigHelper, either as text for simple conditions or as
 * a full match against ad details. AdConfigService routes remote tag 5 here. Lookups on a slot
 * that was never loaded pass a null list to the helper.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.Nullable;

import com.elravo.sdk.service.AdServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteGiftBoxService {

    private static final String TAG = "AdRemoteGiftBoxService";

    /**
     * Keyed by slot key; each value is a list built fresh on every load and not modified after it
     * is stored.
     */
    private final Map<String, List<JSONObject>> giftConfigs;

    public RemoteGiftBoxService() {
        giftConfigs = new ConcurrentHashMap<>();
    }

    private void putGiftConfigs(String slotKey, @Nullable List<JSONObject> configs) {
        if (configs != null) {
            giftConfigs.put(slotKey, configs);
        }
    }

    @Nullable
    public String resolveGiftString(String slotKey, Map<String, String> conditions, AdServiceInfo adServiceInfo) {
        List<JSONObject> configs = giftConfigs.get(slotKey);
        return AdRemoteConfigHelper.getConfigValue(configs, conditions, adServiceInfo);
    }

    @Nullable
    public RemoteConfigResult resolveGiftMatch(String slotKey, Map<String, String> conditions, AdServiceInfo adServiceInfo) {
        List<JSONObject> configs = giftConfigs.get(slotKey);
        return AdRemoteConfigHelper.matchConfig(configs, conditions, adServiceInfo);
    }

    @Nullable
    public String resolveGiftText(String slotKey, Map<String, String> info) {
        List<JSONObject> configs = giftConfigs.get(slotKey);
        return AdRemoteConfigHelper.getConfigValue(configs, info);
    }

    /**
     * Each load replaces the slot's list. A null response or missing sections store an empty list,
     * removing earlier gift entries. Null items are skipped and order is kept.
     */
    public void loadGiftConfigs(String slotKey, @Nullable JSONObject jsonObject) {
        List<JSONObject> dataList = new ArrayList<>();
        if (jsonObject != null) {
            JSONObject interactionConfig = jsonObject.optJSONObject("interaction_configs");
            if (interactionConfig != null) {
                JSONArray giftConfigs = interactionConfig.optJSONArray("gift_config");
                if (giftConfigs != null && giftConfigs.length() > 0) {
                    for (int i = 0; i < giftConfigs.length(); i++) {
                        JSONObject item = giftConfigs.optJSONObject(i);
                        if (item != null) {
                            dataList.add(item);
                        }
                    }
                }
            }
        }
        putGiftConfigs(slotKey, dataList);
    }
}
