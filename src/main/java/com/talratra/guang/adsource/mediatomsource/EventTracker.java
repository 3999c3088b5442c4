package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import org.json.JSONObject;

/**
 * 埋点入口：事件交给 EventReporter 上报；log 只写调试日志。
 */
public final class EventTracker {

    private static final String TAG = "wan_track";

    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance(Context context) {
        return INSTANCE;
    }

    /** 上报带属性的事件 */
    public void track(String eventName, JSONObject properties) {
        EventReporter.send(eventName, properties);
    }

    /** 上报无属性的事件 */
    public static void track(String eventName) {
        EventReporter.track(eventName);
    }

    public static void log(String msg) {
        Logger4.log(TAG, msg);
    }
}
