package com.talratra.guang.adsource.mediatomsource;

/**
 * Supplies a long value and may throw an exception of type {@code E}.
 */
public interface ThrowingLongSupplier<E extends Throwable> {

    /**
     * Gets a long value.
     *
     * @return a long value.
     * @throws E Thrown on failure to get a long.
     */
    long getAsLong() throws E;
}
