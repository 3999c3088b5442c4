package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

/**
 * 广告模块的线程切换：execute 在后台线程执行，post / runDelayed 在主线程执行。
 */
public class AdThreadRunner {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdThreadRunner() {
    }

    public static void execute(Runnable runnable) {
        TaskExecutor.post(runnable);
    }

    public static void post(Runnable runnable) {
        if (runnable != null) {
            mainHandler.post(runnable);
        }
    }

    /** 同 {@link #post} */
    public static void run(Runnable runnable) {
        post(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        if (runnable != null) {
            mainHandler.postDelayed(runnable, delayMillis);
        }
    }
}
