/*
 * Drops the leading run of source ints the predicate accepts, then passes the rest through.
 * computeNext leaves its result in the inherited hasNextValue and nextValue fields. The skipping
 * loop runs only while lookaheadDone is false.
 */
package com.talratra.guang.adsource.mediatomsource;

public class FilteringIterator6 extends PrimitiveExtIterators.AbstractIntIterator {
    private final PrimitiveIterators.IntSourceIterator source;
    private final IntPredicate predicate;

    public FilteringIterator6(PrimitiveIterators.IntSourceIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // Before initialization, skip leading values accepted by the predicate
        if (!this.lookaheadDone) {
            // E.g. source 1, 2, 5 with predicate x < 3 discards 1 and 2, then returns holding 5 in
            // nextValue.
            while (true) {
                boolean hasNext = this.source.hasNext();
                this.hasNextValue = hasNext;
                if (hasNext) {
                    int next = this.source.next();
                    this.nextValue = next;
                    if (!this.predicate.test(next)) {
                        return;
                    }
                } else {
                    break;
                }
            }
        }
        // An exhausted skip loop leaves this false without querying source again.
        this.hasNextValue = this.hasNextValue && this.source.hasNext();
        if (!this.hasNextValue) {
            return;
        }
        this.nextValue = this.source.next();
    }
}
