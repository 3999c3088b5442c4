package com.talratra.guang.adsource.mediatomsource;

import java.util.function.Predicate;

/**
 * Yields source elements while they pass the predicate.
 */
public class FilteringIterator2 extends ExtIterators.Lookahead {

    private final SimpleIterators.Source source;
    private final Predicate predicate;

    public FilteringIterator2(SimpleIterators.Source source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Ends the iteration at the first element that fails the predicate
    @Override
    public void nextIteration() {
        // Stops at the first element that fails: it is consumed from the source and not returned.
        hasNextElement = source.hasNext() && predicate.test(nextElement = source.next());
    }
}
