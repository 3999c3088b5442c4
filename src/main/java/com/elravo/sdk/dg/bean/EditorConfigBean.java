package com.elravo.sdk.dg.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 调试页里可编辑的一段 JSON 配置；编辑中的文本不是合法 JSON 时保留原对象。
 */
public class EditorConfigBean {
    private JSONObject jsonObject;

    public EditorConfigBean(JSONObject jsonObject) {
        this.jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void updateJson(String content) {
        try {
            jsonObject = new JSONObject(content);
        } catch (JSONException ignored) {
        }
    }
}
