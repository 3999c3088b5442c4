/*
 * Yields longs from a source while a predicate accepts them. Iteration ends at the first rejected
 * value or when the source runs out.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.LongPredicate;

public class FilteringIterator4 extends PrimitiveExtIterators.AbstractLongIterator {

    private final PrimitiveIterators.LongSourceIterator source;
    private final LongPredicate filter;

    public FilteringIterator4(PrimitiveIterators.LongSourceIterator iterator, LongPredicate predicate) {
        source = iterator;
        filter = predicate;
    }

    @Override
    public void computeNext() {
        // nextValue is assigned before the test, so a rejected value is still stored.
        hasNextValue = source.hasNext() && filter.test(nextValue = source.next());
    }
}
