package com.talratra.guang.adsource.mediatomsource;

/**
 * Maps each int of the source iterator through the mapper.
 */
public class TransformingIterator3<R> extends BaseIterator<R> {
    private final PrimitiveIterators.IntSourceIterator source;
    private final CloseableMapper<? extends R> mapper;

    public TransformingIterator3(PrimitiveIterators.IntSourceIterator source, CloseableMapper<? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public R nextIteration() {
        int i = this.source.nextInt();
        return this.mapper.apply(i);
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
