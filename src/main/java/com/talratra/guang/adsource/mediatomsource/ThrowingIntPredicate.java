/*
 * Int test that may throw an exception of type E, which callers must handle.
 */
package com.talratra.guang.adsource.mediatomsource;

public interface ThrowingIntPredicate<E extends Throwable> {
    boolean test(int value) throws E;
}
