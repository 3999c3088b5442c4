package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Clock;

/*
* 一个条件变量,允许一个线程代表其他线程挂机,直到条件变成true .
条件变量初始化时关闭(此状态,阻塞不会返回,直到它被打开),
也可以打开(在这种状态,阻塞将立即返回),然后再次关闭

条件变量变数的实例是线程安全的
*/
public class ConditionVariable {

    private final Clock clock;

    /**
     * Read and written only while holding this object's monitor.
     */
    private boolean opened;

    public ConditionVariable() {
        this(Clock.DEFAULT);
    }

    public ConditionVariable(Clock clock) {
        this.clock = clock;
    }

    /**
     * Blocks until the condition is opened.
     *
     * @throws InterruptedException If the thread is interrupted.
     */
    public synchronized void block() throws InterruptedException {
        // Loops so spurious wakeups do not return before the condition opens.
        while (!opened) {
            wait();
        }
    }

    /**
     * Blocks until the condition is opened or until {@code timeout} milliseconds have passed.
     *
     * @throws InterruptedException If the thread is interrupted.
     */
    public synchronized boolean block(long timeoutMs) throws InterruptedException {
        // A zero or negative timeout never waits and returns the current state.
        if (timeoutMs <= 0) {
          return opened;
     }
     long now = clock.elapsedRealtime();
        long end = now + timeoutMs;
        // For example, Long.MAX_VALUE as timeoutMs wraps end below now, so the call waits with no
        // deadline.
        if (end < now) {
          // timeoutMs is large enough for (now + timeoutMs) to overflow.
         block();
     } else {
          while (!opened && now < end) {
              // The remaining time is recomputed after each wakeup, so spurious wakeups do not
              // lengthen the total wait.
              wait(end - now);
              now = clock.elapsedRealtime();
          }
      }
        return opened;
    }

    /**
     * Blocks until the condition is opened. The method will still block if interrupted.
     */
    public synchronized void blockUninterruptibly() {
        boolean wasInterrupted = false;
        while (!opened) {
            try {
                wait();
            } catch (InterruptedException e) {
                // The interrupt is noted and waiting continues. The flag is set again only after
                // the condition opens.
                wasInterrupted = true;
            }
        }
        if (wasInterrupted) {
            // Restore the interrupted status.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Closes the condition.
     *
     * @return True if the condition was opened, false if no change occurred as a result of this call.
     */
    public synchronized boolean close() {
        boolean wasOpen = opened;
        opened = false;
        return wasOpen;
    }

    /**
     * Returns whether the condition is currently open.
     *
     * @return True if the condition is open, false otherwise.
     */
    public synchronized boolean isOpen() {
        return opened;
    }

    /**
     * Opens the condition, releasing all blocked threads.
     */
    public synchronized boolean open() {
        // Returns false and skips notifyAll when the condition is already open.
        if (opened) {
            return false;
        }
        opened = true;
        notifyAll();
        return true;
    }

}
