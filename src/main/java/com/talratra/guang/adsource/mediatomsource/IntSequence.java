package com.talratra.guang.adsource.mediatomsource;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * A closeable sequence of int values. Each iterator() walks it from the start; once closed it can
 * no longer be iterated.
 */
public final class IntSequence {
    private static final IntSequence EMPTY = new IntSequence(new int[0]);

    private final int[] values;
    private boolean closed;

    private IntSequence(int[] values) {
        this.values = values;
    }

    public static IntSequence empty() {
        return EMPTY;
    }

    public static IntSequence of(int... values) {
        return new IntSequence(Arrays.copyOf(values, values.length));
    }

    public PrimitiveIterators.IntSourceIterator iterator() {
        if (closed) {
            throw new IllegalStateException("sequence closed");
        }
        return new PrimitiveIterators.IntSourceIterator() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < values.length;
            }

            @Override
            public int nextInt() {
                if (index >= values.length) {
                    throw new NoSuchElementException();
                }
                return values[index++];
            }
        };
    }

    public void close() {
        // The shared empty sequence stays usable.
        if (this != EMPTY) {
            closed = true;
        }
    }
}
