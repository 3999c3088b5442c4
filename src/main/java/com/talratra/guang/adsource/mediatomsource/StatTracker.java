package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

/**
 * 埋点记录：事件先缓存，再批量上报
 */
public interface StatTracker {
    void track(String event, JSONObject args);

    void clear();

    void flush();
}
