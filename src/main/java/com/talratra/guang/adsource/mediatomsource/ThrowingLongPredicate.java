package com.talratra.guang.adsource.mediatomsource;

/**
 * A long predicate whose test may throw the checked exception type E, which a plain LongPredicate
 * cannot declare.
 */
public interface ThrowingLongPredicate<E extends Throwable> {

    /**
     * Tests whether the specified {@code long} value satisfies this predicate.
     *
     * @param t The input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     * @throws E If an error occurs processing the predicate command
     */
    boolean test(long t) throws E;
}
