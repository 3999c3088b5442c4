package com.elravo.sdk.business.cache;

import androidx.annotation.Nullable;

import com.elravo.sdk.service.AdServiceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实时配置中一类按条件匹配的规则列表（每个广告位一份），取值交给 AdRemoteConfigHelper。
 * section 为空时规则数组直接在响应顶层的 arrayKey 下，否则在 section 对象的 arrayKey 下。
 */
public class RemoteConfigStore {

    @Nullable
    private final String section;
    private final String arrayKey;
    private final Map<String, List<JSONObject>> configs = new ConcurrentHashMap<>();

    public RemoteConfigStore(@Nullable String section, String arrayKey) {
        this.section = section;
        this.arrayKey = arrayKey;
    }

    public void loadConfigs(String slotKey, @Nullable JSONObject response) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray array = getArray(response);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        configs.put(slotKey, list);
    }

    @Nullable
    private JSONArray getArray(@Nullable JSONObject response) {
        if (response == null) {
            return null;
        }
        if (section == null) {
            return response.optJSONArray(arrayKey);
        }
        JSONObject sectionObject = response.optJSONObject(section);
        return sectionObject == null ? null : sectionObject.optJSONArray(arrayKey);
    }

    @Nullable
    public String resolveString(String slotKey, Map<String, String> info) {
        return AdRemoteConfigHelper.getConfigValue(configs.get(slotKey), info);
    }

    @Nullable
    public RemoteConfigResult resolveMatchConfig(String slotKey, Map<String, String> conditions, AdServiceInfo adServiceInfo) {
        return AdRemoteConfigHelper.matchConfig(configs.get(slotKey), conditions, adServiceInfo);
    }

    /** 该广告位的规则数组（没有时为空数组）。 */
    public JSONArray getConfigArray(String slotKey) {
        JSONArray array = new JSONArray();
        List<JSONObject> list = configs.get(slotKey);
        if (list != null) {
            for (JSONObject item : list) {
                array.put(item);
            }
        }
        return array;
    }
}
