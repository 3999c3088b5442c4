/*
 * Stores super properties as a JSON string under one key in the "SENSORS_DATA_CONST"
 * SharedPrefsCache and parses them back on read.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPropertiesStore {
    private final SharedPrefsCache cache;
    public SuperPropertiesStore() {
        cache = new SharedPrefsCache(AdSdk.getApplication(), "SENSORS_DATA_CONST");
    }

    public void saveSuperProperties(JSONObject json) {
        cache.putString("SUPER_PROPERTIES", json.toString());
    }

    public JSONObject getSuperProperties() {
        JSONObject props;
        String cacheProps = cache.getString("SUPER_PROPERTIES");
        // A missing or empty value yields a new empty object, but text that fails to parse yields
        // null, so callers must handle null.
        if (TextUtils.isEmpty(cacheProps)) {
            props = new JSONObject();
        } else {
            try {
                props = new JSONObject(cacheProps);
            } catch (JSONException e) {
                e.printStackTrace();
                props = null;
            }
        }

        return props;
    }
}
