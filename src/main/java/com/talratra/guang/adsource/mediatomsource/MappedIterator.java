package com.talratra.guang.adsource.mediatomsource;

/**
 * Maps each double lazily on next. hasNext just delegates to the source iterator.
 */
public class MappedIterator<R> extends BaseIterator<R> {
    private final PrimitiveIterators.DoubleIterator iterator;
    private final DoubleToObjectFunction<? extends R> mapper;

    public MappedIterator(
        PrimitiveIterators.DoubleIterator iter, DoubleToObjectFunction<? extends R> mapper) {
        this.iterator = iter;
        this.mapper = mapper;
    }

    @Override
    public R nextElement() {
        return mapper.apply(iterator.nextDouble());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
