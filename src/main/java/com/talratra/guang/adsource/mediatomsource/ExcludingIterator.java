/*
 * Yields longs from a long source up to and including the first value the predicate accepts, then
 * stops.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.Predicate;

/**
 * 依次取元素，直到某个元素满足条件为止（包含该元素）
 */
public class ExcludingIterator extends PrimitiveExtIterators.AbstractLongIterator {

    private final PrimitiveIterators.LongSourceIterator source;
    private final Predicate predicate;

    public ExcludingIterator(PrimitiveIterators.LongSourceIterator source, Predicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // When lookaheadDone is true, the value fetched last is tested before another is taken.
        // With predicate v > 2 over 1, 3, 5, the 3 is still returned and iteration then ends.
        hasNextValue = source.hasNext() && (!lookaheadDone || !predicate.test(nextValue));
        if (hasNextValue) {
            nextValue = source.next();
        }
    }

}
