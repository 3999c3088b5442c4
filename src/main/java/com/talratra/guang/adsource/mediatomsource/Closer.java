/*
 * Collects Closeable resources and closes them in reverse order of registration. Callers pass an
 * exception from their own work through a rethrow method, which records it; close then keeps it as
 * the primary failure and sends every close exception to the suppressor instead of throwing. The
 * shared default suppressor, chosen once in the static block, attaches exceptions through
 * Throwable.addSuppressed when that method exists and otherwise logs them.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Throwables;
import com.google.common.base.Preconditions;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@Beta
@GwtIncompatible
public final class Closer implements Closeable {
    private static final Suppressor SUPPRESSOR;
    /**
     * Used as a stack: register pushes to the front and close pops from the front, so registering
     * A then B closes B first.
     */
    private final Deque<Closeable> closeables = new ArrayDeque<>(4);
    /**
     * Set by any rethrow method; once non-null, close no longer throws its own exceptions.
     */
    @CheckForNull
    private Throwable thrown;
    @VisibleForTesting
    public final Suppressor suppressor;

    @VisibleForTesting
    public interface Suppressor {
        void suppress(Closeable closeable, Throwable th, Throwable th2);
    }

    @VisibleForTesting
    public Closer(Suppressor suppressor) {
        this.suppressor = (Suppressor) Preconditions.checkNotNull(suppressor);
    }

    public static Closer create() {
        return new Closer(SUPPRESSOR);
    }

    @CanIgnoreReturnValue
    @ParametricNullness
    public <C extends Closeable> C register(@ParametricNullness C c) {
        // A null argument is returned unchanged and not registered.
        if (c != null) {
            this.closeables.addFirst(c);
        }
        return c;
    }

    /**
     * Always throws and never returns; the RuntimeException return type lets callers write throw
     * closer.rethrow(e). IOException and unchecked throwables are rethrown as is, anything else is
     * wrapped.
     */
    public RuntimeException rethrow(Throwable th) throws IOException {
        Preconditions.checkNotNull(th);
        this.thrown = th;
        Throwables.throwIfInstanceOf(th, IOException.class);
        Throwables.throwIfUnchecked(th);
        throw new RuntimeException(th);
    }

    public <X extends Exception> RuntimeException rethrowIfInstanceOf(Throwable th, Class<X> cls) throws IOException, X {
        Preconditions.checkNotNull(th);
        this.thrown = th;
        Throwables.throwIfInstanceOf(th, IOException.class);
        Throwables.throwIfInstanceOf(th, cls);
        Throwables.throwIfUnchecked(th);
        throw new RuntimeException(th);
    }

    public <X1 extends Exception, X2 extends Exception> RuntimeException rethrowIfInstanceOfEither(Throwable th, Class<X1> cls, Class<X2> cls2) throws IOException, X1, X2 {
        Preconditions.checkNotNull(th);
        this.thrown = th;
        Throwables.throwIfInstanceOf(th, IOException.class);
        // propagateIfPossible rethrows th if it is an instance of either class or unchecked; any
        // other checked exception ends up wrapped in a RuntimeException.
        Throwables.propagateIfPossible(th, cls, cls2);
        throw new RuntimeException(th);
    }

    @Override
    public void close() throws IOException {
        // th starts as the recorded exception; if none, the first close failure takes its place
        // and each later failure goes to the suppressor with th. Every closeable is still closed
        // after a failure.
        Throwable th = this.thrown;
        while (!this.closeables.isEmpty()) {
            Closeable removeFirst = this.closeables.removeFirst();
            try {
                removeFirst.close();
            } catch (Throwable th2) {
                if (th == null) {
                    th = th2;
                } else {
                    this.suppressor.suppress(removeFirst, th, th2);
                }
            }
        }
        // Throws only when nothing was recorded: IOException and unchecked exceptions as is, any
        // other throwable inside an AssertionError.
        if (this.thrown == null && th != null) {
            Throwables.throwIfInstanceOf(th, IOException.class);
            Throwables.throwIfUnchecked(th);
            throw new AssertionError(th);
        }
    }

    @VisibleForTesting
    public static final class LoggingSuppressor implements Suppressor {
        public static final LoggingSuppressor INSTANCE = new LoggingSuppressor();

        @Override
        public void suppress(Closeable closeable, Throwable th, Throwable th2) {
            Logger logger = CloserLogger.logger;
            Level level = Level.WARNING;
            String valueOf = String.valueOf(closeable);
            // 42 is the length of the fixed message prefix, used to presize the builder.
            logger.log(level, new StringBuilder(valueOf.length() + 42).append("Suppressing exception thrown when closing ").append(valueOf).toString(), th2);
        }
    }

    // Attaches the secondary exception through Throwable.addSuppressed, looked up reflectively.
    @VisibleForTesting
    public static final class ReflectiveSuppressor implements Suppressor {
        private final Method addSuppressedMethod;

        @CheckForNull
        public static ReflectiveSuppressor tryCreate() {
            try {
                return new ReflectiveSuppressor(Throwable.class.getMethod("addSuppressed", Throwable.class));
            } catch (Throwable unused) {
                return null;
            }
        }

        private ReflectiveSuppressor(Method method) {
            this.addSuppressedMethod = method;
        }

        @Override
        public void suppress(Closeable closeable, Throwable th, Throwable th2) {
            // addSuppressed rejects an exception being added to itself, so that case is skipped.
            if (th == th2) {
                return;
            }
            try {
                this.addSuppressedMethod.invoke(th, th2);
            } catch (Throwable unused) {
                // If the reflective call fails, the secondary exception is logged instead.
                LoggingSuppressor.INSTANCE.suppress(closeable, th, th2);
            }
        }
    }

    static {
        Suppressor tryCreate = ReflectiveSuppressor.tryCreate();
        SUPPRESSOR = tryCreate == null ? LoggingSuppressor.INSTANCE : tryCreate;
    }
}
