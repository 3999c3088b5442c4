package com.talratra.guang.adsource.mediatomsource;

/**
 * Returns one value of the source and then skips the next skipCount - 1 values.
 */
public class SkippingIterator2 extends PrimitiveIterators.LongSourceIterator {
    private final PrimitiveIterators.LongSourceIterator source;
    private final int skipCount;

    public SkippingIterator2(PrimitiveIterators.LongSourceIterator source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public long nextLong() {
        long next = this.source.nextLong();

        for(int i = 1; i < this.skipCount && this.source.hasNext(); ++i) {
            this.source.nextLong();
        }

        return next;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
