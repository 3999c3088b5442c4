package com.talratra.guang.adsource.mediatomsource;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数表：应用 id 加上用户凭证或额外参数，子类再放入各自的字段。
 */
public class BaseRequestParams extends HashMap<String, Object> {

    public BaseRequestParams(String appId, String userToken) {
        put("app_id", appId);
        put("user_token", userToken);
    }

    public BaseRequestParams(String appId, Map<String, Object> extra) {
        put("app_id", appId);
        if (extra != null) {
            putAll(extra);
        }
    }
}
