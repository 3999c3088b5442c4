package com.talratra.guang.adsource.mediatomsource;

/**
 * Yields source values only while they pass the filter.
 */
public class FilteringIterator4 extends ExtIterators.AbstractLongIterator {

    private final PrimitiveIterators.LongSourceIterator source;
    private final LongCondition filter;

    public FilteringIterator4(PrimitiveIterators.LongSourceIterator iterator, LongCondition predicate) {
        source = iterator;
        filter = predicate;
    }

    @Override
    public void advance() {
        // Iteration stops at the first value that fails the filter; later values are not examined.
        hasNext = source.hasNext() && filter.test(next = source.next());
    }
}
