/*
 * Runs a subclass's startUp and shutDown on threads named after the service. A Guava
 * AbstractService delegate holds all lifecycle state, and every Service method here is final and
 * forwards to it. startAsync makes the delegate call doStart, which runs startUp on an executor
 * from createExecutor and then reports started or failed; stopAsync does the same for shutDown.
 * Thread names come from NameSupplier, which reads serviceName and the current state at the moment
 * a task is handed over.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.util.concurrent.AbstractService;
import com.google.common.base.Supplier;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 带名称的服务：{@link #startUp}和{@link #shutDown}在以服务名称命名的线程中执行，
 * {@link #toString}也会输出服务名称和当前状态。子类可覆盖{@link #createExecutor}提供自己的执行器。
 */

@GwtIncompatible
@ElementTypesAreNonnullByDefault
public abstract class NamedService implements Service {
    private final Supplier<String> nameSupplier =
            new NameSupplier();
    private final Service delegate = new DelegatingService();

    /**
     * 创建执行{@link #startUp}和{@link #shutDown}的执行器，
     * 每个任务都在新建的、以{@link #serviceName}和状态命名的线程中运行。
     */
    public Executor createExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                // Each task gets a new thread named when it is created; for a subclass FooService
                // that is starting up, the name is "FooService STARTING".
                ExecutorHelper.newThread(nameSupplier.get(), command).start();
            }
        };
    }

    /**
     * 此服务实例的名称。{@link #createExecutor}和
     * {@link #toString}会使用此名称。
     */
    public String serviceName() {
        // The default name is the simple class name, which is empty for an anonymous subclass.
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return serviceName() + " [" + state() + "]";
    }

    @Override
    public final void addListener(Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @CanIgnoreReturnValue
    @Override
    public final Service startAsync() {
        // Returns this wrapper rather than the delegate, so chained calls stay on the public
        // object.
        delegate.startAsync();
        return this;
    }

    @CanIgnoreReturnValue
    @Override
    public final Service stopAsync() {
        delegate.stopAsync();
        return this;
    }

    @Override
    public final void awaitRunning() {
        // Blocks until RUNNING; under Guava's rules, reaching a state from which RUNNING can't
        // follow throws IllegalStateException.
        delegate.awaitRunning();
    }

    @Override
    public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitRunning(timeout, unit);
    }

    @Override
    public final void awaitTerminated() {
        delegate.awaitTerminated();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitTerminated(timeout, unit);
    }

    /**
     * Implement this method in your service to execute code when your service starts up.
     */
    public abstract void startUp() throws Exception;

    /**
     * Implement this method in your service to execute code when your service shuts down.
     */
    public abstract void shutDown() throws Exception;

    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final State state() {
        return delegate.state();
    }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    public final class DelegatingService extends AbstractService {
        /**
         * Private, so only NamedService creates the delegate.
         */
        private DelegatingService() {
        }

        @Override
        public final void doStart() {
            ExecutorHelper.renamingDecorator(createExecutor(), nameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // notifyStarted runs only if startUp returns normally; any Throwable,
                        // errors included, moves the service to FAILED instead.
                        startUp();
                        notifyStarted();
                    } catch (Throwable t) {
                        notifyFailed(t);
                    }
                }
            });
        }

        @Override
        public final void doStop() {
            ExecutorHelper.renamingDecorator(createExecutor(), nameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        shutDown();
                        notifyStopped();
                    } catch (Throwable t) {
                        // A failing shutDown also ends in FAILED rather than TERMINATED.
                        notifyFailed(t);
                    }
                }
            });
        }

        @Override
        public String toString() {
            // Uses the outer toString, so the delegate prints as the service name with its state.
            return NamedService.this.toString();
        }
    }

    public final class NameSupplier implements Supplier<String> {
        private NameSupplier() {
        }

        @Override
        public String get() {
            return serviceName() + " " + state();
        }
    }
}
