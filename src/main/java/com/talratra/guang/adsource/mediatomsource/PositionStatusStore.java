package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位状态表：每个物理位的最近状态码、附加文本与标记，可由 JSON 配置开启并预置。
 */
public class PositionStatusStore {

    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<String, String> texts = new ConcurrentHashMap<>();
    private final Map<String, Boolean> flags = new ConcurrentHashMap<>();
    private volatile boolean enabled;

    public void putStatus(String positionId, int status) {
        if (positionId != null) statuses.put(positionId, status);
    }

    public void putText(String positionId, String text) {
        if (positionId != null && text != null) texts.put(positionId, text);
    }

    public void putFlag(String positionId, boolean flag) {
        if (positionId != null) flags.put(positionId, flag);
    }

    public void remove(String positionId) {
        if (positionId == null) return;
        statuses.remove(positionId);
        texts.remove(positionId);
        flags.remove(positionId);
    }

    /**
     * 各广告位的状态文本："状态码 附加文本"。
     */
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, Integer> e : statuses.entrySet()) {
            String text = texts.get(e.getKey());
            all.put(e.getKey(), text == null ? String.valueOf(e.getValue()) : e.getValue() + " " + text);
        }
        return all;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 读取 JSON 配置：enable 开关与各广告位的初始状态码（键为广告位 ID）。
     */
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optBoolean("enable", false);
        JSONObject positions = json.optJSONObject("positions");
        if (positions != null) {
            Iterator<String> keys = positions.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                statuses.put(key, positions.optInt(key, 0));
            }
        }
    }
}
