package com.talratra.guang.adsource.mediatomsource;

import java.util.function.DoublePredicate;

/**
 * Skips the leading elements of an iterator while the predicate holds for them.
 */
public class TakeWhileIterator extends ExtendedIterators.AbstractDoubleIterator {
    private final PrimitiveIterators.PrimitiveDoubleIterator source;
    private final DoublePredicate predicate;

    public TakeWhileIterator(PrimitiveIterators.PrimitiveDoubleIterator source, DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void advance() {
        if (!initialized) {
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
