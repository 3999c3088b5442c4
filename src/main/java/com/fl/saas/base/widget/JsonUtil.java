package com.fl.saas.base.widget;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * JSON 工具。
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    /** JSON 对象的顶层键值；解析失败时为空。 */
    public static Map<String, Object> jsonObjectToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
