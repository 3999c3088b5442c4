package com.elravo.sdk.ruleengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.sdk.business.ruleengine.DataProvider;

import org.json.JSONObject;

/**
 * 规则里的 sdk_query：按查询名向规则引擎的数据提供方取数据。
 * 查询参数中没有 slot_key 时，用上下文里的广告位。
 */
public class SdkQueryEngine {

    private static final SdkQueryEngine INSTANCE = new SdkQueryEngine();

    public static SdkQueryEngine getInstance() {
        return INSTANCE;
    }

    @Nullable
    public Object query(@NonNull Context2 context, @NonNull String method, @NonNull JSONObject params, Object defaultValue) {
        DataProvider provider = RuleEngineService.getInstance().getDataProvider();
        if (provider == null) {
            return defaultValue;
        }
        try {
            if (!params.has("slot_key")) {
                params.put("slot_key", context.getSlotKey(params));
            }
        } catch (Exception ignored) {
        }
        return provider.queryData(method, params, defaultValue);
    }
}
