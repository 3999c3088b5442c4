package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;
import java.util.function.Predicate;

/**
 * Yields source elements while they pass the predicate.
 */
public class FilteringIterator2 extends LookaheadIterator {

    private final Iterator source;
    private final Predicate predicate;

    public FilteringIterator2(Iterator source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Ends the iteration at the first element that fails the predicate
    @Override
    public void computeNext() {
        // Stops at the first element that fails: it is consumed from the source and not returned.
        hasNextValue = source.hasNext() && predicate.test(nextValue = source.next());
    }
}
