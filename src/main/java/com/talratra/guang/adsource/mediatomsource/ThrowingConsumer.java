/*
 * Declares a one-argument action that returns nothing and may throw a checked exception of type E.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ThrowingConsumer<T, E extends Throwable> {
    void accept(T t) throws E;
}
