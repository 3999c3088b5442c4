package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

public class MappingIntIterator<T> extends PrimitiveIterators.IntSourceIterator {
    private final Iterator<? extends T> source;
    private final ToIntMapper<? super T> mapper;

    public MappingIntIterator(Iterator<? extends T> source, ToIntMapper<? super T> mapper) {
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
