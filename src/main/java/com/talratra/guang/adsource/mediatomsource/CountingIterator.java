/*
 * Wraps another iterator and keeps a running position that grows by a fixed step for each element
 * taken; hasNext and remove go straight to the wrapped iterator.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

public class CountingIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> delegate;
    private final int step;
    private int position;

    public CountingIterator(Iterator<? extends T> delegate) {
        this(0, 1, delegate);
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public T next() {
        T next = this.delegate.next();
        // The position moves only after delegate.next() returns, so an exception leaves it as it
        // was. For example, start 0 and step 2 give 6 after three calls.
        this.position += this.step;
        return next;
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }

    public CountingIterator(int position, int step, Iterator<? extends T> iterator) {
        this.delegate = iterator;
        this.step = step;
        this.position = position;
    }
}
