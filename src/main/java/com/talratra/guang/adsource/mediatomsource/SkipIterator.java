/*
 * Int iterator that returns the first value of each group of skipCount values and discards the
 * rest, so skipCount 3 over 1 to 7 yields 1, 4, 7. Its nested OfLong instead drops a single
 * leading run of values.
 */
package com.talratra.guang.adsource.mediatomsource;

public class SkipIterator extends PrimitiveIterators.IntSourceIterator {
    private final PrimitiveIterators.IntSourceIterator iterator;
    private final int skipCount;

    public SkipIterator(PrimitiveIterators.IntSourceIterator iter, int skipCount) {
        this.iterator = iter;
        this.skipCount = skipCount;
    }

    @Override
    public int nextInt() {
        int result = iterator.nextInt();
        // A skipCount of 1 or less skips nothing; the loop stops at the end of the source, so a
        // short final group still returns its first value.
        int i = 1;
        while (i < skipCount && iterator.hasNext()) {
            iterator.nextInt(); // skip
            i++;
        }
        return result;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    /**
     * Long values: drops the first skipCount values, e.g. skipCount 2 over 1, 2, 3 yields 3.
     */
    public static class OfLong extends PrimitiveIterators.LongSourceIterator {
        private final PrimitiveIterators.LongSourceIterator iterator;
        private final long skipCount;
        private long consumed;

        public OfLong(PrimitiveIterators.LongSourceIterator iterator, long skipCount) {
            this.iterator = iterator;
            this.skipCount = skipCount;
            this.consumed = 0L;
        }

        @Override
        public long nextLong() {
            return this.iterator.nextLong();
        }

        @Override
        public boolean hasNext() {
            // Leading values are dropped lazily on the first hasNext call, not in the constructor,
            // and consumed stops further skipping once it reaches skipCount.
            while (this.iterator.hasNext() && this.consumed != this.skipCount) {
                this.iterator.nextLong();
                ++this.consumed;
            }
            return this.iterator.hasNext();
        }
    }
}
