/*
 * A process-wide scheduled executor with one core thread. Tasks it rejects, such as those
 * submitted after shutdown, are silently dropped instead of raising RejectedExecutionException.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 单线程的定时执行器，被拒绝的任务直接丢弃
 */
public final class DiscardingScheduler extends ScheduledThreadPoolExecutor {

    public static final class InstanceHolder {

        /**
         * Holder-class idiom: INSTANCE is created only when InstanceHolder is first initialized,
         * which getInstance triggers.
         */
        private static final DiscardingScheduler INSTANCE = new DiscardingScheduler();

        private InstanceHolder() {
        }

        public static DiscardingScheduler getInstance() {
            return INSTANCE;
        }
    }

    public static DiscardingScheduler getInstance() {
        return InstanceHolder.getInstance();
    }

    private DiscardingScheduler() {
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }
}
