package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行工具。
 */
public final class MainThreadUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadUtils() {
    }

    /**
     * 在主线程执行：已在主线程时立即执行，否则投递到主线程。
     */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    /**
     * 投递到主线程；runNowIfMain 为 true 且已在主线程时立即执行，否则排在主线程已有任务之后。
     */
    public static void postOnMain(Runnable runnable, boolean runNowIfMain) {
        if (runNowIfMain && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
