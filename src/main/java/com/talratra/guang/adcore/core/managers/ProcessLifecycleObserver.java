package com.talratra.guang.adcore.core.managers;

import android.os.SystemClock;

/**
 * 主进程生命周期：记录启动时刻
 */
public final class ProcessLifecycleObserver {
    private static long startElapsed;

    private ProcessLifecycleObserver() {
    }

    public static void init() {
        if (startElapsed == 0L) startElapsed = SystemClock.elapsedRealtime();
    }

    /** 应用是否在前台 */
    public static boolean isForeground() {
        return com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    /** 自 init 起经过的毫秒数 */
    public static long getAliveMillis() {
        return startElapsed == 0L ? 0L : SystemClock.elapsedRealtime() - startElapsed;
    }
}
