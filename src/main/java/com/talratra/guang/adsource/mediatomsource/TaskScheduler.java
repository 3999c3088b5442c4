package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;

/**
 * 应用方任务调度：execute 切到主线程执行；schedule 按参数在主线程或后台线程（TaskExecutor）执行
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private TaskScheduler() {
    }

    /** SDK 初始化时调用：预先建好后台执行器 */
    public static void init(Application application) {
        TaskExecutor.getInstance();
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public static void execute(Runnable runnable) {
        AdThreadRunner.post(runnable);
    }

    public static void schedule(Runnable runnable, boolean onMainThread) {
        if (onMainThread) {
            AdThreadRunner.post(runnable);
        } else {
            AdThreadRunner.execute(runnable);
        }
    }
}
