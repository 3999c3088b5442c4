/*
 * Wraps an int source iterator, copying its values one by one and ending once a previously
 * returned value satisfies the predicate.
 */
package com.talratra.guang.adsource.mediatomsource;

public class FilteredIterator extends PrimitiveExtIterators.AbstractIntIterator {

    private final PrimitiveIterators.IntSourceIterator source;
    private final IntPredicate predicate;

    public FilteredIterator(PrimitiveIterators.IntSourceIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Ends the iteration after the first value that matches the predicate.
    @Override
    public void computeNext() {
        // The predicate is tested against the value fetched on the previous call, so a matching
        // value is still returned and only the next fetch is refused; before the first lookahead
        // there is no value to test.
        hasNextValue = source.hasNext() && (!lookaheadDone || !predicate.test(nextValue));
        if (hasNextValue) {
            nextValue = source.next();
        }
    }

}
