/*
 * Holds one shared ThreadPoolExecutor, built once in a static block; DiscardPolicy silently drops
 * tasks beyond its queue and threads.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor.DiscardPolicy;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {

    public static final ThreadPoolExecutor DEFAULT_EXECUTOR;

    static {
        // With zero core threads each task is queued and a thread starts only when none is
        // running; threads beyond the first, up to three, appear only once the 2048-slot queue is
        // full, and idle threads end after 60 seconds.
        int corePoolSize = 0;
        int maximumPoolSize = 3;
        long keepAliveTime = 60;
        TimeUnit unit = TimeUnit.SECONDS;

        BlockingQueue<Runnable> workQueue;
        workQueue = new LinkedBlockingQueue<>(2048);
        RejectedExecutionHandler rejectedHandler = new DiscardPolicy();

        DEFAULT_EXECUTOR = new ThreadPoolExecutor(corePoolSize,
                maximumPoolSize,
                keepAliveTime,
                unit,
                workQueue,
                rejectedHandler);
    }
}
