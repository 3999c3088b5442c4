/*
 * Groups abstract iterator bases for double, long and int values. Each subclass supplies the
 * primitive next method; the boxed next delegates to it, and remove always throws
 * UnsupportedOperationException.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

public final class PrimitiveIterators {

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private PrimitiveIterators() {
    }

    public static abstract class DoubleIterator implements Iterator<Double> {
        // 抽象方法，需要子类实现
        public abstract double nextDouble();

        @Override
        public Double next() {
            // Boxing happens here; callers avoiding it call nextDouble directly.
            return nextDouble();
        }

        @Override
        public void remove() {
            // Iterators built on these bases are read-only.
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class LongSourceIterator implements Iterator<Long> {
        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class IntSourceIterator implements Iterator<Integer> {

        public abstract int nextInt();

        @Override
        public Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
