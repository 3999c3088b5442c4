package com.talratra.guang.adsource.mediatomsource;

/**
 * Supplies a value and may throw a checked exception of type E.
 */
public interface ThrowingSupplier<T, E extends Throwable> {

    T get() throws E;
}
