package com.elravo.sdk.business.engine;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.common.model.StatEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 统计事件的本地收集：事件按顺序留在内存中（有上限），并写日志；不联网上报。
 */
public class StatService {
    private static final String TAG = "StatService";
    private static final int MAX_EVENTS = 200;

    private final List<StatEvent> events = new ArrayList<>();

    public synchronized void submit(StatEvent event) {
        if (event == null) {
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
        RunLog.d(TAG, "stat: " + event);
    }

    public void onEvent(String category, String action, Map<String, String> params) {
        StatEvent event = new StatEvent(category, action);
        event.addParams(params);
        submit(event);
    }

    public synchronized List<StatEvent> getEvents() {
        return new ArrayList<>(events);
    }
}
