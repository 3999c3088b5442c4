package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/**
 * 预取式基本类型迭代器：子类在 computeNext() 里写 nextValue / hasNextValue，
 * 第一次 hasNext() 时才取第一个值，之后 lookaheadDone 为 true。
 */
public final class PrimitiveExtIterators {

    private PrimitiveExtIterators() {
    }

    public static abstract class AbstractIntIterator extends PrimitiveIterators.IntSourceIterator {
        protected int nextValue;
        protected boolean hasNextValue;
        protected boolean lookaheadDone;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!lookaheadDone) {
                computeNext();
                lookaheadDone = true;
            }
            return hasNextValue;
        }

        @Override
        public int nextInt() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            int result = nextValue;
            computeNext();
            return result;
        }
    }

    public static abstract class AbstractLongIterator extends PrimitiveIterators.LongSourceIterator {
        protected long nextValue;
        protected boolean hasNextValue;
        protected boolean lookaheadDone;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!lookaheadDone) {
                computeNext();
                lookaheadDone = true;
            }
            return hasNextValue;
        }

        @Override
        public long nextLong() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            long result = nextValue;
            computeNext();
            return result;
        }
    }

    public static abstract class AbstractDoubleIterator extends PrimitiveIterators.DoubleIterator {
        protected double nextValue;
        protected boolean hasNextValue;
        protected boolean lookaheadDone;

        public abstract void computeNext();

        @Override
        public boolean hasNext() {
            if (!lookaheadDone) {
                computeNext();
                lookaheadDone = true;
            }
            return hasNextValue;
        }

        @Override
        public double nextDouble() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            double result = nextValue;
            computeNext();
            return result;
        }
    }
}
