package com.talratra.guang.adsource.mediatomsource;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策统计：事件与用户属性
 */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    private Tracker() {
    }

    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void profileSet(JSONObject properties) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }

    /** 只设置一次的用户属性；key 不为空时再追加一个属性 */
    public void profileSetOnce(JSONObject properties, String key, Object value) {
        JSONObject props = properties != null ? properties : new JSONObject();
        if (key != null) {
            try {
                props.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        SensorsDataAPI.sharedInstance().profileSetOnce(props);
    }

    public void registerSuperProperties(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }
}
