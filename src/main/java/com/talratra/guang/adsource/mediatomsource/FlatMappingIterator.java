package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/**
 * Maps an iterator into other iterators and concats them.
 */
public class FlatMappingIterator extends PrimitiveIterators.IntSourceIterator {
    private final PrimitiveIterators.IntSourceIterator outer;

    private final CloseableMapper<? extends IntSequence> mapper;

    private PrimitiveIterators.IntSourceIterator currentInner;

    private IntSequence currentCloseable;

    public FlatMappingIterator(PrimitiveIterators.IntSourceIterator outer, CloseableMapper<? extends IntSequence> mapper) {
        this.outer = outer;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        if (currentInner == null) {
            throw new NoSuchElementException();
        }
        return currentInner.nextInt();
    }

    @Override
    public boolean hasNext() {
        if (currentInner != null && currentInner.hasNext()) {
            return true;
        }

        while (outer.hasNext()) {
            if (currentCloseable != null) {
                currentCloseable.close();
                currentCloseable = null;
            }
            IntSequence mapped = mapper.apply(outer.nextInt());
            if (mapped != null) {
                currentCloseable = mapped;
                if (mapped.iterator().hasNext()) {
                    currentInner = mapped.iterator();
                    return true;
                }
            }
        }
        if (currentCloseable != null) {
            currentCloseable.close();
            currentCloseable = null;
        }
        return false;
    }
}
