package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 埋点缓存的线程与日志
 */
public final class StatHelper {
    private static final String TAG = "ygsdk_STAT_CACHE";

    private StatHelper() {
    }

    /** A handler on a new background thread of the given name. */
    public static Handler createHandler(String threadName) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new Handler(thread.getLooper());
    }

    public static void log(String msg) {
        Logger4.log(TAG, msg);
    }
}
