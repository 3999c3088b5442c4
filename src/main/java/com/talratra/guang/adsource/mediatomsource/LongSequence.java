package com.talratra.guang.adsource.mediatomsource;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * A closeable sequence of long values. Each longIterator() walks it from the start; once closed it
 * can no longer be iterated.
 */
public final class LongSequence {
    private final long[] values;
    private boolean closed;

    public LongSequence(long... values) {
        this.values = Arrays.copyOf(values, values.length);
    }

    public PrimitiveIterators.LongSourceIterator longIterator() {
        if (closed) {
            throw new IllegalStateException("sequence closed");
        }
        return new PrimitiveIterators.LongSourceIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < values.length;
            }

            @Override
            public long nextLong() {
                if (index >= values.length) {
                    throw new NoSuchElementException();
                }
                return values[index++];
            }
        };
    }

    public void close() {
        closed = true;
    }
}
