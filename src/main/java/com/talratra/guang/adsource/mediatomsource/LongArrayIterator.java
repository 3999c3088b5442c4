/*
 * Iterates a long array from index 0 to its end without boxing.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * long 类型数组的迭代器
 */
public class LongArrayIterator extends PrimitiveIterators.LongSourceIterator {

    private final long[] values;
    private int index;

    public LongArrayIterator(long[] values) {
        this.values = values;
        index = 0;
    }

    @Override
    public long nextLong() {
        // Past the end this throws ArrayIndexOutOfBoundsException, so callers check hasNext first.
        return values[index++];
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

}
