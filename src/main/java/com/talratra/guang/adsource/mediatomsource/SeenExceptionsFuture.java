package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.j2objc.annotations.ReflectionSupport;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

/**
 * {@link AbstractFuture} that keeps track of the exceptions it has seen and of a remaining counter.
 *
 * @param <OutputT> The type of the value returned by the future.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
@ReflectionSupport(value = ReflectionSupport.Level.FULL)
public abstract class SeenExceptionsFuture<OutputT> extends AbstractFuture<OutputT> {
  // The field names "i" and "j" are looked up by the atomic field updaters below.
  @CheckForNull
  private volatile Set<Throwable> i= null;

  private volatile int j;
  public SeenExceptionsFuture(int remaining) {
    this.j = remaining;
  }

  /**
   * Adds the given throwables to the list of seen exceptions.
   *
   * @param exceptions a set of exceptions to add to the list of seen exceptions
   */
  public abstract void addInitialExceptions(Set<Throwable> exceptions);

  /**
   * Decrements the remaining counter and returns the new value.
   */
  public final int decrementRemainingAndGet() {
    return ATOMIC_HELPER.decrementRemaining(this);
  }

  /**
   * Clears the set of seen exceptions.
   */
  public final void clearSeenExceptions() {
    this.i=null;
  }

  /**
   * Returns the set of seen exceptions, initializing it if necessary.
   *
   * @return a mutable set containing the seen exceptions for convenience.
   */
  public final Set<Throwable> getOrInitSeenExceptions() {
    Set<Throwable> seenExceptionsLocal =i;
    if (seenExceptionsLocal == null) {
      seenExceptionsLocal = Sets.newConcurrentHashSet();
      addInitialExceptions(seenExceptionsLocal);
      ATOMIC_HELPER.compareAndSetSeenExceptions(this,null, seenExceptionsLocal);
      seenExceptionsLocal = Objects.requireNonNull(i);
    }
    return seenExceptionsLocal;
  }

  /**
   * A helper class for the seen exceptions field and the remaining counter.
   *
   * <p>This implementation uses {@link AtomicReferenceFieldUpdater} and {@link
   * AtomicIntegerFieldUpdater}; if they cannot be created, {@link SynchronizedAtomicHelper} is
   * used instead.
   */
  public static final class ReflectiveAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<SeenExceptionsFuture<?>, Set<Throwable>>
        seenExceptionsUpdater;
    public final AtomicIntegerFieldUpdater<SeenExceptionsFuture<?>> remainingUpdater;

    public ReflectiveAtomicHelper(
        AtomicReferenceFieldUpdater seenExceptionsUpdater,
        AtomicIntegerFieldUpdater remainingUpdater) {
      this.seenExceptionsUpdater = seenExceptionsUpdater;
      this.remainingUpdater = remainingUpdater;
    }

    @Override
    public void compareAndSetSeenExceptions(
        SeenExceptionsFuture<?> future,
        @CheckForNull Set<Throwable> expect,
        Set<Throwable> update) {
      this.seenExceptionsUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public int decrementRemaining(SeenExceptionsFuture<?> future) {
      return this.remainingUpdater.decrementAndGet(future);
    }
  }

  public static final class SynchronizedAtomicHelper extends AtomicHelper {
    private SynchronizedAtomicHelper() {
    }

    @Override
    public void compareAndSetSeenExceptions(
        SeenExceptionsFuture<?> future,
        @CheckForNull Set<Throwable> expect,
        Set<Throwable> update) {
      synchronized (future) {
        if (SeenExceptionsFuture.getSeenExceptions(future) == expect) {
          SeenExceptionsFuture.setSeenExceptions(future, update);
        }
      }
    }

    @Override
    public int decrementRemaining(SeenExceptionsFuture<?> future) {
      synchronized (future) {
        return SeenExceptionsFuture.decrementRemaining(future);
      }
    }
  }

  private static final Logger LOGGER = Logger.getLogger(SeenExceptionsFuture.class.getName());
  private static final AtomicHelper ATOMIC_HELPER;
  public abstract static class AtomicHelper {
    private AtomicHelper() {
    }

    /** Atomic update of the seen exceptions field. */
    public abstract void compareAndSetSeenExceptions(
        SeenExceptionsFuture<?> future,
        @CheckForNull Set<Throwable> expect,
        Set<Throwable> update);

    /** Decrement and get for the remaining counter. */
    public abstract int decrementRemaining(SeenExceptionsFuture<?> future);

  }

  public static Set setSeenExceptions(SeenExceptionsFuture future, Set newValue) {
    future.i= newValue;
    return newValue;
  }


  public static int decrementRemaining(SeenExceptionsFuture future) {
    return --future.j;
  }

  public static Set getSeenExceptions(SeenExceptionsFuture future) {
    return future.i;
  }

  static {
    AtomicHelper helper;
    Throwable reflectionFailure;

    try {
      helper = new ReflectiveAtomicHelper(
          AtomicReferenceFieldUpdater.newUpdater(
              SeenExceptionsFuture.class,
              Set.class,
              "i"),
              AtomicIntegerFieldUpdater.newUpdater(SeenExceptionsFuture.class, "j"));
      reflectionFailure = null;
    } catch (Throwable reflectionFailureLocal) {
      helper = new SynchronizedAtomicHelper();
      reflectionFailure = reflectionFailureLocal;
    }
    ATOMIC_HELPER = helper;

    if (reflectionFailure != null) {
      LOGGER.log(Level.SEVERE, "SafeAtomicHelper is broken!", reflectionFailure);
    }
  }
}
