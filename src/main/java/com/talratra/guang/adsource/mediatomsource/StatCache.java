package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 埋点的本地缓存：事件写入 table_stat_event，flush 时取出（is_upload = 1）逐条经神策上报，
 * 成功的标为 uploaded 并删除，失败的退回待上报并安排下一次上报。
 */
public final class StatCache {
    private final SmsStatDao dao;
    private final StatScheduler scheduler;
    private volatile int pendingCount;
    private volatile JSONObject deviceInfo;

    public StatCache(SmsStatDao dao, StatScheduler scheduler) {
        this.dao = dao;
        this.scheduler = scheduler;
    }

    /** Rows handed out by an earlier run and never confirmed go back to waiting; counts the waiting rows. */
    public synchronized void load() {
        dao.resetAllPending();
        pendingCount = dao.countNotUploaded();
    }

    public synchronized void add(String event, JSONObject args) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = event;
        stat.content = args != null ? args.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        dao.insertStat(stat);
        pendingCount++;
    }

    /** Flushes once at least threshold events are waiting. */
    public void flushIfReached(int threshold) {
        if (pendingCount >= threshold) {
            flush();
        }
    }

    /** Drops the waiting events. */
    public synchronized void clear() {
        List<Stat> stats = dao.getPendingStats();
        List<String> ids = sessionIds(stats);
        if (!ids.isEmpty()) {
            dao.markUploaded(ids);
            dao.deleteUploaded();
        }
        pendingCount = dao.countNotUploaded();
    }

    /** Hands out up to 200 waiting events and uploads each with the device info added. */
    public synchronized void flush() {
        List<Stat> stats = dao.getPendingStats();
        if (stats.isEmpty()) {
            return;
        }
        dao.markPendingUpload(sessionIds(stats));
        pendingCount = dao.countNotUploaded();
        ShenceUploadService service = new ShenceUploadService(AdSdk.getApplication());
        for (Stat stat : stats) {
            JSONObject properties = properties(stat);
            List<String> id = Collections.singletonList(stat.sessionId);
            service.uploadEvent(stat.eventName, properties,
                    response -> TaskExecutor.post(() -> {
                        dao.markUploaded(id);
                        dao.deleteUploaded();
                    }),
                    error -> TaskExecutor.post(() -> {
                        StatHelper.log("埋点上报失败：" + stat.eventName);
                        dao.resetPendingUpload(id);
                        pendingCount = dao.countNotUploaded();
                        scheduler.schedule(4);
                    }));
        }
    }

    public void setDeviceInfo(JSONObject json) {
        this.deviceInfo = json;
    }

    /** Puts the event with the given session id back to waiting. */
    public synchronized void resetFailed(JSONObject json) {
        String sessionId = json != null ? json.optString("sessionId", null) : null;
        if (sessionId != null) {
            dao.resetPendingUpload(Collections.singletonList(sessionId));
            pendingCount = dao.countNotUploaded();
        }
    }

    private JSONObject properties(Stat stat) {
        JSONObject properties;
        try {
            properties = stat.content != null ? new JSONObject(stat.content) : new JSONObject();
        } catch (Exception e) {
            properties = new JSONObject();
        }
        JSONObject device = deviceInfo;
        if (device != null) {
            for (Iterator<String> it = device.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!properties.has(key)) {
                    try {
                        properties.put(key, device.opt(key));
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return properties;
    }

    private static List<String> sessionIds(List<Stat> stats) {
        List<String> ids = new ArrayList<>();
        for (Stat stat : stats) {
            ids.add(stat.sessionId);
        }
        return ids;
    }
}
