/*
 * Yields the doubles of the first iterator and then those of the second, switching once and never
 * going back.
 */
package com.talratra.guang.adsource.mediatomsource;

public class ConcatenatedDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final PrimitiveIterators.DoubleIterator first;
    private final PrimitiveIterators.DoubleIterator second;

    /**
     * Turns false the first time hasNext finds the first iterator empty; nextDouble relies on an
     * earlier hasNext call to make that switch.
     */
    private boolean useFirst;

    public ConcatenatedDoubleIterator(final PrimitiveIterators.DoubleIterator first, final PrimitiveIterators.DoubleIterator second) {
        this.first = first;
        this.second = second;

        useFirst = true;
    }

    @Override
    public double nextDouble() {
        return (useFirst ? first.nextDouble() : second.nextDouble());
    }

    @Override
    public boolean hasNext() {
        if (useFirst) {
            if (first.hasNext()) {
                return true;
            } else {
                useFirst = false;
            }
        }

        return second.hasNext();
    }

}
