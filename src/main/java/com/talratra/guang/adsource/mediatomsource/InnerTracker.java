package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部上报：启动与页面浏览事件
 */
public final class InnerTracker {
    private static boolean initialized;
    private static boolean started;

    private InnerTracker() {
    }

    public static void init() {
        initialized = true;
    }

    public static void start() {
        if (!initialized || started) return;
        started = true;
        TrackerHolder.getInstance().track2("sdk_inner_start", new JSONObject());
    }

    static void trackPage(String page) {
        if (!started) return;
        JSONObject props = new JSONObject();
        try {
            props.put("page", page);
        } catch (JSONException ignored) {
        }
        TrackerHolder.getInstance().track2("sdk_inner_page", props);
    }
}
