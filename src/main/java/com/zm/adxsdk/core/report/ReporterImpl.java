package com.zm.adxsdk.core.report;

import androidx.annotation.Nullable;

import com.zm.adxsdk.protocol.api.interfaces.IWfReporter;

import java.util.Map;

import org.json.JSONObject;

/**
 * 把事件转给宿主的上报器（未设置时忽略）。
 */
public class ReporterImpl implements IWfReporter {

    @Nullable
    private final IWfReporter hostReporter;
    private final boolean useFda;

    public ReporterImpl(@Nullable IWfReporter hostReporter, boolean useFda) {
        this.hostReporter = hostReporter;
        this.useFda = useFda;
    }

    public boolean isUseFda() {
        return useFda;
    }

    @Override
    public void onEvent(String eventId) {
        if (hostReporter != null) {
            hostReporter.onEvent(eventId);
        }
    }

    @Override
    public void onEvent(String eventId, Map<String, Object> params) {
        if (hostReporter != null) {
            hostReporter.onEvent(eventId, params);
        }
    }

    @Override
    public void onEvent(String eventId, JSONObject params) {
        if (hostReporter != null) {
            hostReporter.onEvent(eventId, params);
        }
    }
}
