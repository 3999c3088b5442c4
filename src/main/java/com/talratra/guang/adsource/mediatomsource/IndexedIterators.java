package com.talratra.guang.adsource.mediatomsource;

/**
 * 带下标的基本类型迭代器：getIndex() 是下一个元素的下标（从 0 起，每取一个加 1）。
 */
public final class IndexedIterators {

    private IndexedIterators() {
    }

    public static class PrimitiveLongSource extends PrimitiveIterators.LongSourceIterator {
        private final PrimitiveIterators.LongSourceIterator source;
        private int index;

        public PrimitiveLongSource(PrimitiveIterators.LongSourceIterator source) {
            this.source = source;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public long nextLong() {
            long result = source.nextLong();
            index++;
            return result;
        }
    }

    public static class PrimitiveDoubleSource extends PrimitiveIterators.DoubleIterator {
        private final PrimitiveIterators.DoubleIterator source;
        private int index;

        public PrimitiveDoubleSource(PrimitiveIterators.DoubleIterator source) {
            this.source = source;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public double nextDouble() {
            double result = source.nextDouble();
            index++;
            return result;
        }
    }

    public static class IndexedIntIterator extends PrimitiveIterators.IntSourceIterator {
        private final PrimitiveIterators.IntSourceIterator source;
        private int index;

        public IndexedIntIterator(PrimitiveIterators.IntSourceIterator source) {
            this.source = source;
        }

        public int currentIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public int nextInt() {
            int result = source.nextInt();
            index++;
            return result;
        }
    }
}
