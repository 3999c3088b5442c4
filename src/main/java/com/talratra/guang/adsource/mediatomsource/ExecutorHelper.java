package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.Executor;

/**
 * The two thread helpers Guava's MoreExecutors keeps package-private: a named new thread, and an
 * executor that names the running thread while each task runs.
 */
@GwtIncompatible
final class ExecutorHelper {

    private ExecutorHelper() {}

    static Thread newThread(String name, Runnable runnable) {
        Thread result = MoreExecutors.platformThreadFactory().newThread(runnable);
        trySetName(name, result);
        return result;
    }

    static Executor renamingDecorator(Executor executor, Supplier<String> nameSupplier) {
        return command -> executor.execute(() -> {
            Thread current = Thread.currentThread();
            String oldName = current.getName();
            boolean restore = trySetName(nameSupplier.get(), current);
            try {
                command.run();
            } finally {
                if (restore) {
                    trySetName(oldName, current);
                }
            }
        });
    }

    private static boolean trySetName(String name, Thread thread) {
        try {
            thread.setName(name);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
