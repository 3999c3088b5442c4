package com.talratra.guang.adsource.mediatomsource;

import java.util.function.DoublePredicate;

/**
 * Skips the leading elements of an iterator while the predicate holds for them.
 */
public class TakeWhileIterator extends PrimitiveExtIterators.AbstractDoubleIterator {
    private final PrimitiveIterators.DoubleIterator source;
    private final DoublePredicate predicate;

    public TakeWhileIterator(PrimitiveIterators.DoubleIterator source, DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        if (!lookaheadDone) {
            while (hasNextValue = source.hasNext()) {
                nextValue = source.next();
                if (!predicate.test(nextValue)) {
                    return;
                }
            }
        }
        hasNextValue = hasNextValue && source.hasNext();
        if (!hasNextValue) {
            return;
        }
        nextValue = source.next();
    }
}
