/*
 * Adapts a ScheduledExecutorService so that each scheduled task first goes through the
 * superclass's wrapRunnable or wrapCallable hook and is then passed to the delegate with the same
 * timing arguments.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import com.google.common.util.concurrent.ForwardingExecutorService;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class DelegatingScheduledExecutor extends WrappingExecutorService implements ScheduledExecutorService {
    /**
     * The same service is passed to the superclass constructor and kept here for the scheduling
     * methods.
     */
    public final ScheduledExecutorService delegate;

    public DelegatingScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // The returned future is the delegate's own, so cancelling it reaches the wrapped task.
        // The scheduling methods are final, so subclasses can change behaviour only through the
        // wrapping hooks.
        return this.delegate.schedule(wrapRunnable(command), delay, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        return this.delegate.schedule(wrapCallable(callable), delay, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // A periodic task is wrapped once, so the same wrapped runnable runs in every period.
        return this.delegate.scheduleAtFixedRate(wrapRunnable(command), initialDelay, period, unit);
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return this.delegate.scheduleWithFixedDelay(wrapRunnable(command), initialDelay, delay, unit);
    }
}
