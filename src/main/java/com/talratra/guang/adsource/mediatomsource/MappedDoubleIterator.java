package com.talratra.guang.adsource.mediatomsource;

import java.util.function.ToDoubleFunction;
import java.util.Iterator;

public class MappedDoubleIterator<T> extends PrimitiveIterators.DoubleIterator {

    private final Iterator<? extends T> iterator;

    private final ToDoubleFunction<? super T> mapper;

    public MappedDoubleIterator(Iterator<? extends T> iterator, ToDoubleFunction<? super T> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        return mapper.applyAsDouble(iterator.next());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
