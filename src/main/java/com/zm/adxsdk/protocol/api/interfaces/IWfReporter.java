package com.zm.adxsdk.protocol.api.interfaces;

import java.util.Map;

import org.json.JSONObject;

/**
 * 宿主提供的事件上报。
 */
public interface IWfReporter {
    void onEvent(String eventId);

    void onEvent(String eventId, Map<String, Object> params);

    void onEvent(String eventId, JSONObject params);
}
