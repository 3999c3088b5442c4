package com.elravo.sdk.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 规则引擎算出的扩展点击区域结果（键值）。
 */
public class ScrollCaseResult {
    private final Map<String, Object> values;

    public ScrollCaseResult(Map<String, Object> values) {
        this.values = values == null ? new HashMap<String, Object>() : values;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
