/*
 * Flattens a long iterator: each source value is mapped to a LongSequence, and that sequence's
 * values are returned in turn. hasNext does the advancing and the closing. It closes the previous
 * sequence before mapping the next source value, and closes the last one once the source runs out.
 * nextLong only reads the current inner iterator, so hasNext must return true before each
 * nextLong.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

public class FlatMapLongIterator extends PrimitiveIterators.LongSourceIterator {

    private final PrimitiveIterators.LongSourceIterator sourceIterator;
    private final LongMapper<? extends LongSequence> mapper;
    private PrimitiveIterators.LongSourceIterator currentIterator;
    private LongSequence currentCloseable;

    public FlatMapLongIterator(PrimitiveIterators.LongSourceIterator sourceIterator, LongMapper<? extends LongSequence> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        PrimitiveIterators.LongSourceIterator primitiveLongIterator = this.currentIterator;
        // Null until hasNext first finds a non-empty sequence.
        if (primitiveLongIterator == null) {
            throw new NoSuchElementException();
        }
        return primitiveLongIterator.nextLong();
    }

    @Override
    public boolean hasNext() {
        PrimitiveIterators.LongSourceIterator primitiveLongIterator = this.currentIterator;
        if (primitiveLongIterator != null && primitiveLongIterator.hasNext()) {
            return true;
        }
        while (this.sourceIterator.hasNext()) {
            LongSequence closeable = this.currentCloseable;
            if (closeable != null) {
                closeable.close();
                this.currentCloseable = null;
            }
            long value = this.sourceIterator.nextLong();
            LongSequence apply = this.mapper.apply(value);
            // Null mappings are skipped; an empty sequence stays as currentCloseable, so the next
            // pass or the final cleanup closes it.
            if (apply != null) {
                this.currentCloseable = apply;
                if (apply.longIterator().hasNext()) {
                    this.currentIterator = apply.longIterator();
                    return true;
                }
            }
        }
        LongSequence closeable2 = this.currentCloseable;
        if (closeable2 != null) {
            closeable2.close();
            this.currentCloseable = null;
            return false;
        }
        return false;
    }
}
