/*
 * Lazily maps each double from the wrapped iterator to an object through the given function, one
 * element per call, and has more elements exactly when the source does.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.DoubleFunction;

public class MappedIterator<R> extends BaseIterator<R> {
    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoubleFunction<? extends R> mapper;

    public MappedIterator(
        PrimitiveIterators.DoubleIterator iter, DoubleFunction<? extends R> mapper) {
        this.iterator = iter;
        this.mapper = mapper;
    }

    @Override
    public R nextIteration() {
        return mapper.apply(iterator.nextDouble());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
