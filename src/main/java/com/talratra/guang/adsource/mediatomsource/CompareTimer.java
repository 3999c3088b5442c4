/*
 * Timer lifecycle callbacks: six abstract methods plus default methods under the names callers
 * use, each of which simply forwards to one abstract method.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 缓存定时器
 */

public interface CompareTimer {
    void onStart();
    void onPause();
    void onComplete();
    Runnable getTask();
    boolean isReady();
    void onError();

    /**
     * 分层广告组（LayeredAdGroup）调用的入口，依次对应上面的生命周期方法：
     * 开始加载前是否就绪、加载超时任务、全部拿到结果、全部失败、停止计时。
     */
    default boolean isStarted() {
        return isReady();
    }

    default Runnable getTimeoutTask() {
        return getTask();
    }

    default void onAllLoaded() {
        onComplete();
    }

    default void notifyAllFailed() {
        onError();
    }

    default void cancel() {
        onPause();
    }
}
