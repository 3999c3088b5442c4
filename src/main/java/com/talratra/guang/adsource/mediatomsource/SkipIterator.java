package com.talratra.guang.adsource.mediatomsource;

/**
 * Returns one element and then discards the next skipCount - 1. For example, skipCount 3 over 1 to
 * 7 yields 1, 4, 7. A skipCount of 1 or less discards nothing.
 */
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
        int i = 1;
        // Stops early when the source runs out, so a short tail is dropped without error.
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
}
