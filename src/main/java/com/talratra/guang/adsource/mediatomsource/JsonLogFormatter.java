package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志用：把 JSON 文本排版成缩进格式，不是 JSON 时原样返回
 */
public final class JsonLogFormatter {

    private JsonLogFormatter() {
    }

    public static String format(String json) {
        if (json == null) {
            return "";
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(2);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(2);
            }
        } catch (JSONException ignored) {
        }
        return json;
    }
}
