/*
 * Caches the "big_banner" entries from a response's "interaction_configs" for each slot key and
 * answers lookups on them through AdRemoteConfigHelper, by simple conditions or by matching
 * against ad details. AdConfigService routes remote tag 4 here. A slot that was never loaded hands
 * a null list to the helper.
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

public class RemoteExTaService {

    private static final String TAG = "AdRemoteExTaService";

    /**
     * Each slot's list is replaced as a whole on load and never changed afterwards, so readers
     * always see a complete list.
     */
    private final Map<String, List<JSONObject>> adConfigs;

    public RemoteExTaService() {
        adConfigs = new ConcurrentHashMap<>();
    }

    private void putConfigs(String slotKey, @Nullable List<JSONObject> configs) {
        if (configs != null) {
            adConfigs.put(slotKey, configs);
        }
    }

    @Nullable
    public String resolveMatchString(String slotKey, Map<String, String> conditions, AdServiceInfo adServiceInfo) {
        List<JSONObject> configs = adConfigs.get(slotKey);
        return AdRemoteConfigHelper.getConfigValue(configs, conditions, adServiceInfo);
    }

    @Nullable
    public RemoteConfigResult resolveMatchConfig(String slotKey, Map<String, String> conditions, AdServiceInfo adServiceInfo) {
        List<JSONObject> configs = adConfigs.get(slotKey);
        return AdRemoteConfigHelper.matchConfig(configs, conditions, adServiceInfo);
    }

    /**
     * Every load replaces the slot's list. A null response or missing sections store an empty
     * list, clearing earlier entries. Null array items are skipped and order is kept.
     */
    public void loadConfigs(String slotKey, @Nullable JSONObject jsonObject) {
        List<JSONObject> dataList = new ArrayList<>();
        if (jsonObject != null) {
            JSONObject interactionConfig = jsonObject.optJSONObject("interaction_configs");
            if (interactionConfig != null) {
                JSONArray bigBannerConfigs = interactionConfig.optJSONArray("big_banner");
                if (bigBannerConfigs != null && bigBannerConfigs.length() > 0) {
                    for (int i = 0; i < bigBannerConfigs.length(); i++) {
                        JSONObject item = bigBannerConfigs.optJSONObject(i);
                        if (item != null) {
                            dataList.add(item);
                        }
                    }
                }
            }
        }
        putConfigs(slotKey, dataList);
    }

    @Nullable
    public String resolveString(String slotKey, Map<String, String> info) {
        List<JSONObject> configs = adConfigs.get(slotKey);
        return AdRemoteConfigHelper.getConfigValue(configs, info);
    }
}
