package com.elravo.sdk.util;

/**
 * 后台执行：交给 TaskExecutor 的线程池。
 */
public final class BackgroundExecutor {

    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        TaskExecutor.execute(runnable);
    }
}
