/*
 * Gives rule evaluation read access to two optional JSON objects through dotted paths such as
 * "a.b.c". Each lookup returns a pair whose first element says whether the path was found and
 * whose second holds the value, so a found JSON null (returned as null) can be told apart from a
 * missing key. When either object is unset, lookups on it report not found.
 */
package com.elravo.sdk.ruleengine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.util.StringUtils2;

import org.json.JSONObject;

public class Context2 {

    @Nullable
    private JSONObject primaryData;
    @Nullable
    private JSONObject secondaryData;

    /**
     * Descends one path segment per call, e.g. "a.b" on {"a":{"b":5}} yields (true, 5), while
     * "a.b" on {"a":3} yields (false, null) because a non-object value cannot be descended.
     */
    @NonNull
    private static Pair<Boolean, Object> findValue(JSONObject data, String[] split, int index) {

        if (index >= split.length) {
            return new Pair<>(false, null);
        }

        String key = split[index];
        if (data.has(key)) {
            Object value = data.opt(key);
            if (value != null && index != split.length - 1) {
                if (value instanceof JSONObject) {
                    return findValue(((JSONObject) value), split, index + 1);
                }
            } else {
                Object finalValue = value == JSONObject.NULL ? null : value;
                return new Pair<>(true, finalValue);
            }
        }
        return new Pair<>(false, null);
    }

    @NonNull
    private static Pair<Boolean, Object> resolvePath(@NonNull JSONObject data, @NonNull String path) {
        String[] split = path.split("\\.");
        return findValue(data, split, 0);
    }

    public void setPrimaryData(@Nullable JSONObject data) {
        this.primaryData = data;
    }

    /**
     * Prefers a non-empty slot_key in the given object, then a string slot_key at the top of the
     * primary data; if neither exists, the empty string from optString is returned.
     */
    public String getSlotKey(JSONObject data) {
        String slotKey = data.optString("slot_key");
        if (StringUtils2.isNotEmpty(slotKey)) {
            return slotKey;
        }
        Pair<Boolean, Object> pair = lookupPrimary("slot_key");
        if (pair != null && pair.second instanceof String) {
            return (String) pair.second;
        }
        return slotKey;
    }

    public void setSecondaryData(@Nullable JSONObject data) {
        this.secondaryData = data;
    }

    @NonNull
    public Pair<Boolean, Object> lookupPrimary(@Nullable String path) {
        if (primaryData == null || StringUtils2.isEmpty(path)) {
            return new Pair<>(false, null);
        }

        return resolvePath(primaryData, path);
    }

    @NonNull
    public Pair<Boolean, Object> lookupSecondary(@Nullable String path) {
        if (StringUtils2.isEmpty(path) || secondaryData == null) {
            return new Pair<>(false, null);
        }

        return resolvePath(secondaryData, path);
    }
}
