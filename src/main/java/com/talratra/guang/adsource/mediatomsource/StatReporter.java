/*
 * Buffers tracked stat events in a StatCache, which flushes when enough events are queued or when
 * a 15-second timer posted on a dedicated Handler fires. The scheduled flag allows only one
 * pending timer task. run clears the flag and flushes. Mode 3 instead posts a task that clears the
 * flag and empties the cache.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatReporter implements StatTracker, Runnable, StatScheduler {

    // 更新时间
    private static final long FLUSH_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int FLUSH_THRESHOLD = 20;
    private final StatCache cache;
    private Handler handler;
    private volatile boolean scheduled;

    public StatReporter(SmsStatDao dao) {
        this.cache = new StatCache(dao, this);
        handler = StatHelper.createHandler("com.talratra.guang.thread.statCache.time");
        cache.load();
        // Calls the same check that track uses, but with a threshold of 1 instead of 20, right
        // after loading stored events.
        cache.flushIfReached(1);
        schedule(1);
    }

    private void clearScheduled() {
        this.scheduled = false;
        cache.clear();
    }

    @Override
    public void schedule(int mode) {
        // 避免重复请求
        if (scheduled) return;
        scheduled = true;
        // Mode 3 discards cached events when the delay ends; the other modes used here (1 and 4)
        // flush through run.
        if (mode == 3) {
            handler.postDelayed(this::clearScheduled, FLUSH_INTERVAL_MILLIS);
        } else {
            handler.postDelayed(this, FLUSH_INTERVAL_MILLIS);
        }
    }

    /**
     * @param event 事件
     * @param args  参数
     */
    @Override
    public void track(String event, JSONObject args) {
        cache.add(event, args);
        cache.flushIfReached(FLUSH_THRESHOLD);
        schedule(4);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    public void cancel() {
        // Removes every pending post and drops the handler only while a task is scheduled.
        if (scheduled && handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void flush() {
        cache.flush();
    }

    public void setDeviceInfo(JSONObject json) {
        cache.setDeviceInfo(json);
    }

    public void resetFailedEvent(JSONObject json) {// 重置上传失败的状态
        StatHelper.log("重置上传失败的埋点状态");
        cache.resetFailed(json);
    }

    @Override
    public void run() {
        // The flag is cleared before flushing, so a track call during the flush can start a new
        // timer.
        scheduled = false;
        cache.flush();
    }
}
