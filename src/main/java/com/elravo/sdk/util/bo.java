package com.elravo.sdk.util;

/**
 * 按类型投递任务，即 TaskExecutor.post：类型 2 到主线程，其它类型到后台工作线程。
 */
public final class bo {

    private bo() {
    }

    public static void a(int type, Runnable runnable) {
        TaskExecutor.post(type, runnable);
    }
}
