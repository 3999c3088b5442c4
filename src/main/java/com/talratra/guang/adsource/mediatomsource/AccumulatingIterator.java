/*
 * Emits a running fold of the source: first the initial value, then, for each source element, the
 * accumulator applied to the value just produced and that element. With initial 0, a summing
 * accumulator and source 1, 2, 3 it yields 0, 1, 3, 6, so one more value than the source holds.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

public class AccumulatingIterator<T, R> extends LookaheadIterator<R> {
    /** The element source. */
    private final Iterator<? extends T> source;
    /** The initial value, emitted first. */
    private final R initial;
    private final BinaryOperator<? super R, ? super T, ? extends R> accumulator;

    public AccumulatingIterator(Iterator<? extends T> source, R initial,
                                BinaryOperator<? super R, ? super T, ? extends R> accumulator
    ) {
        this.source = source;
        this.initial = initial;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        // Before any lookahead the initial value is set without touching the source, so an empty
        // source still yields exactly that one value.
        if (!lookaheadDone) {
            hasNextValue = true;
            nextValue = initial;
        } else {
            hasNextValue = source.hasNext();
            if (hasNextValue) {
                T val = source.next();
                nextValue = accumulator.apply(nextValue, val);
            }
        }
    }
}
