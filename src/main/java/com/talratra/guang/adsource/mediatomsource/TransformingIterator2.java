/*
 * Flattens source items into one int stream. Each item is mapped to an IntSequence, and that
 * sequence's iterator is drained before the next item is mapped. Results are written to the
 * inherited nextValue and hasNextValue fields.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

public class TransformingIterator2<T> extends PrimitiveExtIterators.AbstractIntIterator {
    private final Iterator<? extends T> sourceIterator;
    private final ValueMapper<? super T, ? extends IntSequence> mapper;
    private PrimitiveIterators.IntSourceIterator currentIterator;

    public TransformingIterator2(Iterator<? extends T> sourceIterator, ValueMapper<? super T, ? extends IntSequence> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        if (this.currentIterator != null && this.currentIterator.hasNext()) {
            this.nextValue = this.currentIterator.next();
            this.hasNextValue = true;
        } else {
            while(this.sourceIterator.hasNext()) {
                if (this.currentIterator == null || !this.currentIterator.hasNext()) {
                    T next = this.sourceIterator.next();
                    IntSequence nextSequence = this.mapper.apply(next);
                    // A null mapping leaves the old, exhausted iterator in place, and empty
                    // sequences fail the check below the same way, so the loop moves on. Example:
                    // A, B and C mapping to [1,2], null and [] yield 1, 2, then end.
                    if (nextSequence != null) {
                        this.currentIterator = nextSequence.iterator();
                    }
                }

                if (this.currentIterator != null && this.currentIterator.hasNext()) {
                    this.nextValue = this.currentIterator.next();
                    this.hasNextValue = true;
                    return;
                }
            }

            // Reached only when the source runs out with no value found, which ends the stream.
            this.hasNextValue = false;
        }

    }
}
