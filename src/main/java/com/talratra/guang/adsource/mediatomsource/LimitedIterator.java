/*
 * Wraps a long iterator and stops after limit values. It counts each nextLong call, and hasNext
 * turns false once the count reaches limit or the delegate runs out.
 */
package com.talratra.guang.adsource.mediatomsource;

public class LimitedIterator extends PrimitiveIterators.LongSourceIterator {
    private final PrimitiveIterators.LongSourceIterator delegate;
    private final long limit;
    private long count;

    public LimitedIterator(PrimitiveIterators.LongSourceIterator delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0;
    }

    @Override
    public long nextLong() {
        // The count rises even when the caller skips hasNext. With a limit of 0 or less, hasNext
        // is false from the start.
        this.count++;
        return this.delegate.nextLong();
    }

    @Override
    public boolean hasNext() {
        return this.count < this.limit && this.delegate.hasNext();
    }
}
