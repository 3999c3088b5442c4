package com.elravo.sdk.common.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条统计事件：类别、动作与参数。
 */
public class StatEvent {
    public final String category;
    public final String action;
    public final Map<String, String> params = new HashMap<>();

    public StatEvent(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParams(Map<String, String> values) {
        if (values != null) {
            params.putAll(values);
        }
    }

    @Override
    public String toString() {
        return category + "/" + action + " " + params;
    }
}
