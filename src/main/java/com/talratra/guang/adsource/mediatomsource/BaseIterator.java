package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

/**
 * Read-only iterator: next() hands off to nextIteration(); remove is not supported.
 */
public abstract class BaseIterator<T> implements Iterator<T> {

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }

    @Override
    public T next() {
        return nextIteration();
    }

    public abstract T nextIteration();
}
