package com.talratra.guang.adsource.mediatomsource;

import java.util.function.ToIntFunction;
import java.util.Iterator;

public class MappingIntIterator<T> extends PrimitiveIterators.IntSourceIterator {
    private final Iterator<? extends T> source;
    private final ToIntFunction<? super T> mapper;

    public MappingIntIterator(Iterator<? extends T> source, ToIntFunction<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        T t = this.source.next();
        return this.mapper.applyAsInt(t);
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
