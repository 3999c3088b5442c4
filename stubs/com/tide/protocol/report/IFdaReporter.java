/*
 * Stand-in for the Tide plug-in framework (com.tide.protocol, private, not served).
 */
package com.tide.protocol.report;

import java.util.Map;

import org.json.JSONObject;

public interface IFdaReporter {
    void onEvent(String eventId);

    void onEvent(String eventId, Map<String, Object> params);

    void onEvent(String eventId, JSONObject params);
}
