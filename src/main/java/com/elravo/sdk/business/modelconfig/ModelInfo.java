/*
 * Holds the two model values parsed from a slot's "model" JSON under the keys "walle" and
 * "analyze_engine", plus the source the manager stamps on it, which is kept out of serialization.
 * get maps a model key to the matching field and returns null for any other key.
 */
package com.elravo.sdk.business.modelconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

public class ModelInfo {

    @JSONField(serialize = false)
    public static final String WALLE_KEY = "walle";
    @JSONField(serialize = false)
    public static final String ANALYZE_ENGINE_KEY = "analyze_engine";

    @JSONField(serialize = false)
    public int source;

    @JSONField(name = WALLE_KEY)
    public String walle;

    @JSONField(name = ANALYZE_ENGINE_KEY)
    public String analyze_engine;

    @JSONField(serialize = false)
    @Nullable
    public String get(@NonNull String key) {
        if (WALLE_KEY.equals(key)) {
            return walle;
        }
        if (ANALYZE_ENGINE_KEY.equals(key)) {
            return analyze_engine;
        }
        return null;
    }
}
