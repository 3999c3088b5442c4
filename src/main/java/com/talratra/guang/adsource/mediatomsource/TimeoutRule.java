package com.talratra.guang.adsource.mediatomsource;

import java.util.concurrent.TimeUnit;

import org.junit.runner.Description;
import org.junit.internal.runners.statements.FailOnTimeout;
import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

/**
 * Rule that applies a timeout to the tests it wraps. Ex:
 * <pre><code> public static class HasGlobalLongTimeout {
 *
 *     &#064;Rule
 *     public TimeoutRule globalTimeout= TimeoutRule.millis(20);
 *
 *     &#064;Test
 *     public void run1() throws InterruptedException {
 *       Thread.sleep(100);
 *     }
 * }</code></pre>
 */
public class TimeoutRule implements TestRule {
    @Deprecated
    public TimeoutRule(int millis) {
        // Widens int milliseconds to long and keeps lookingInterrupted false.
        this(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns a {@link Builder} for {@link TimeoutRule}
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Create a {@code TimeoutRule} based on {@code timeout} in milliseconds
     */
    public static TimeoutRule millis(long timeout) {
        return new TimeoutRule(timeout, TimeUnit.MILLISECONDS);
    }

    /**
     * Create a {@code TimeoutRule} based on {@code timeout} in seconds
     */
    public static TimeoutRule seconds(long timeout) {
        return new TimeoutRule(timeout, TimeUnit.SECONDS);
    }

    @Override
    public Statement apply(final Statement base,
            Description description) {
        // Builder failures such as invalid parameters are deferred. The wrapped statement throws
        // when evaluated, so the test fails instead of rule setup aborting.
        try {
            return applyTimeout(base);
        } catch (final Exception ex) {
            return new Statement() {
                @Override
                public void evaluate() throws Throwable {
                    throw new RuntimeException("Invalid parameters for Timeout", ex);
                }
            };
        }
    }

    /**
     * Returns the statement wrapped with the timeout
     */
    public Statement applyTimeout(Statement base) throws Exception {
        return FailOnTimeout.builder()
                .withTimeout(timeout, unit)
                .withLookingForStuckThread(lookingInterrupted)
                .build(base);
    }

    /**
     * @return the lookingInterrupted flag
     */
    public final boolean isLookingInterrupted() {
        return lookingInterrupted;
    }

    /**
     * @return the timeout in the specified time unit
     */
    public final long getTimeout(TimeUnit unit) {
        // Converts the stored value into the requested unit. TimeUnit.convert truncates toward
        // zero and saturates at Long.MIN/MAX_VALUE on overflow.
        return unit.convert(timeout, this.unit);
    }

    private final long timeout;
    private final TimeUnit unit;
    private final boolean lookingInterrupted;

    public TimeoutRule(long timeout, TimeUnit unit) {
        this.timeout = timeout;
        this.unit = unit;
        // Constructors that take only a timeout and unit never look for interrupted threads; only
        // the Builder path can turn that on.
        this.lookingInterrupted = false;
    }

    public TimeoutRule(Builder builder) {
        this.timeout = builder.getTimeout();
        this.unit = builder.getUnit();
        this.lookingInterrupted = builder.isLookingInterrupted();
    }
    

    /**
     * Builder for {@link TimeoutRule}.
     */
    public static class Builder {
        private boolean lookingInterrupted = false;
        private long timeout = 0;
        /**
         * The default is 0 seconds, so a builder with no timeout set yields a timeout of 0 that is
         * handed on unchanged to TimeoutStatement.
         */
        private TimeUnit unit = TimeUnit.SECONDS;

        /**
         * Builds a {@link TimeoutRule} instance using the values in the builder
         * @return a {@link TimeoutRule} instance
         */
        public TimeoutRule build() {
            return new TimeoutRule(this);
        }

        /**
         * @return the lookingInterrupted flag
         */
        public boolean isLookingInterrupted() {
            return lookingInterrupted;
        }

        /**
         * @return the unit
         */
        public TimeUnit getUnit() {
            return unit;
        }

        /**
         * @return the timeout
         */
        public long getTimeout() {
            return timeout;
        }

        /**
         * Sets the lookingInterrupted flag.
         */
        public Builder withLookingInterrupted(boolean lookingInterrupted) {
            this.lookingInterrupted = lookingInterrupted;
            return this;
        }

        /**
         * Sets the timeout. Default unit is SECONDS.
         */
        public Builder withTimeout(long timeout, TimeUnit unit) {
            this.timeout = timeout;
            // Both values are replaced together, so the unit default only holds if this is never
            // called.
            this.unit = unit;
            return this;
        }
    }
}
