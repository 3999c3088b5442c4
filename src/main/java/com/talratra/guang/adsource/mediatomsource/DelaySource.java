/*
 * Supplies a long on demand, and DelaySources wraps a supplier that can throw so that any
 * Throwable becomes a fallback value instead.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface DelaySource {
    long get();

    class DelaySources {
        private DelaySources() {
        }

        public static DelaySource ofSafe(final ThrowingLongSupplier<Throwable> supplier) {
            // Falls back to 0 on failure.
            return ofWithDefault(supplier, 0L);
        }

        public static DelaySource ofWithDefault(
                final ThrowingLongSupplier<Throwable> supplier,
                final long defaultValue) {
            return new DelaySource() {
                @Override
                public long get() {
                    try {
                        // The supplier is called again on every get and its result is not kept;
                        // any Throwable, including Errors, yields defaultValue.
                        return supplier.getAsLong();
                    } catch (Throwable t) {
                        return defaultValue;
                    }
                }
            };
        }
    }

}
