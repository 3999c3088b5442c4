/*
 * Wraps an int iterator and lazily discards its first skipCount values inside hasNext; position
 * counts the values discarded so far.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SkippingIterator extends PrimitiveIterators.IntSourceIterator {

    private final PrimitiveIterators.IntSourceIterator source;
    private final long skipCount;
    private long position;

    public SkippingIterator(PrimitiveIterators.IntSourceIterator iterator, long num) {
        source = iterator;
        skipCount = num;
        position = 0L;
    }

    @Override
    public int nextInt() {
        return source.nextInt();
    }

    @Override
    public boolean hasNext() {
        // nextInt does no skipping, so hasNext must run before the first nextInt. A negative
        // skipCount never equals position, so the whole source is drained.
        while (source.hasNext() && position != skipCount) {
            source.nextInt();
            position++;
        }
        return source.hasNext();
    }
}
