package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 包装型线程池 (Guava 包内私有的 WrappingExecutorService 的对应类): 每个提交的任务先经 wrapCallable /
 * wrapRunnable 包装, 再交给 delegate 执行; 关闭与等待直接转给 delegate.
 */
public abstract class WrappingExecutorService implements ExecutorService {

    private final ExecutorService executor;

    protected WrappingExecutorService(ExecutorService delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        this.executor = delegate;
    }

    /** 包装一个有返回值的任务. */
    protected abstract <T> Callable<T> wrapCallable(Callable<T> callable);

    /** 包装一个 Runnable: 经 wrapCallable 包装后再以 Runnable 运行, 异常原样抛出. */
    protected Runnable wrapRunnable(Runnable command) {
        final Callable<Object> wrapped = wrapCallable(Executors.callable(command, null));
        return () -> {
            try {
                wrapped.call();
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        };
    }

    private <T> List<Callable<T>> wrapTasks(Collection<? extends Callable<T>> tasks) {
        List<Callable<T>> list = new ArrayList<>(tasks.size());
        for (Callable<T> task : tasks) {
            list.add(wrapCallable(task));
        }
        return list;
    }

    @Override
    public final void execute(Runnable command) {
        executor.execute(wrapRunnable(command));
    }

    @Override
    public final <T> Future<T> submit(Callable<T> task) {
        return executor.submit(wrapCallable(task));
    }

    @Override
    public final Future<?> submit(Runnable task) {
        return executor.submit(wrapRunnable(task));
    }

    @Override
    public final <T> Future<T> submit(Runnable task, T result) {
        return executor.submit(wrapRunnable(task), result);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
        return executor.invokeAll(wrapTasks(tasks));
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        return executor.invokeAll(wrapTasks(tasks), timeout, unit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
        return executor.invokeAny(wrapTasks(tasks));
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return executor.invokeAny(wrapTasks(tasks), timeout, unit);
    }

    @Override
    public final void shutdown() {
        executor.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return executor.shutdownNow();
    }

    @Override
    public final boolean isShutdown() {
        return executor.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return executor.isTerminated();
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return executor.awaitTermination(timeout, unit);
    }
}
