package com.talratra.guang.adsource.mediatomsource;

/**
 * 缓存定时器
 */

public interface CompareTimer {
    /**
     * Lifecycle hooks of a cache timer. getTask supplies the Runnable to run.
     */
    void onStart();
    void onPause();
    void onComplete();
    Runnable getTask();
    boolean isReady();
    void onError();
}
