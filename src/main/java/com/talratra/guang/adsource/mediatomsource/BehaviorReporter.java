package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用行为回传结果的埋点
 */
public final class BehaviorReporter {
    private BehaviorReporter() {
    }

    public static void report(int code, String value, boolean retry, boolean success) {
        JSONObject props = new JSONObject();
        try {
            props.put("behavior_code", code);
            props.put("behavior_value", value);
            props.put("is_retry", retry);
            props.put("is_success", success);
        } catch (JSONException ignored) {
        }
        AdSdk.track("common_behavior_callback", props);
    }
}
