package com.elravo.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务调度：类型 2 投递到主线程，其它类型投递到后台工作线程；execute 交给线程池。
 */
public final class TaskExecutor {

    /** 主线程队列 */
    public static final int TYPE_UI = 2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile Handler worker;
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    private static Handler handlerFor(int type) {
        if (type == TYPE_UI) {
            return MAIN;
        }
        if (worker == null) {
            synchronized (TaskExecutor.class) {
                if (worker == null) {
                    HandlerThread thread = new HandlerThread("elravo-task");
                    thread.start();
                    worker = new Handler(thread.getLooper());
                }
            }
        }
        return worker;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(int type, Runnable runnable) {
        handlerFor(type).post(runnable);
    }

    /** runInline 为 true 且当前已在目标线程时直接执行，否则投递。 */
    public static void post(int type, Runnable runnable, boolean runInline) {
        Handler handler = handlerFor(type);
        if (runInline && Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static void postDelayed(int type, Runnable runnable, long delayMillis) {
        handlerFor(type).postDelayed(runnable, delayMillis);
    }

    public static void schedule(int type, Runnable runnable, long delayMillis) {
        postDelayed(type, runnable, delayMillis);
    }

    public static void removeRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        MAIN.removeCallbacks(runnable);
        if (worker != null) {
            worker.removeCallbacks(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }

    /** type 只用于区分业务，统一走线程池。 */
    public static void execute(int type, Runnable runnable) {
        POOL.execute(runnable);
    }
}
