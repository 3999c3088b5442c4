package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(Context context, String eventName, JSONObject eventDataObj);
}
