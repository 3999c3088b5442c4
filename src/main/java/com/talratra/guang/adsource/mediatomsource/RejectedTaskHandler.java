/*
 * Logs each rejected task with the current thread name and then runs it on the submitting thread,
 * unless the executor is shut down, in which case the task is dropped.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskHandler implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        TaskLogger.logger.warning("Task rejected. " + r.toString() + " Executed by " + Thread.currentThread().getName());
        if (!executor.isShutdown()) {
            r.run();
        }
    }
}
