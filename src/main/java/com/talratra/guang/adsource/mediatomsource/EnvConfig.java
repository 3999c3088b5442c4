package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

/**
 * 宿主提供的埋点服务（未注册时不上报）
 */
public interface EnvConfig extends AppService {
    void trackEvent(String eventName, JSONObject properties);
}
