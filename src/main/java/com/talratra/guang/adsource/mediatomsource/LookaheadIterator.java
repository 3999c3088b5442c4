/*
 * Buffers one element ahead: subclasses implement computeNext to set nextValue and hasNextValue.
 * hasNext calls computeNext lazily the first time, and next returns the buffered value and then
 * fetches the following one at once.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LookaheadIterator<T> implements Iterator<T> {

    public T nextValue;
    public boolean hasNextValue;
    public boolean lookaheadDone;


    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!lookaheadDone) {
            computeNext();

            // Stays true after the first fetch, because from then on next keeps the buffer filled
            // itself.
            lookaheadDone = true;
        }
        return hasNextValue;
    }

    @Override
    public T next() {
        if (!lookaheadDone) {
            hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        T save = nextValue;
        computeNext();
        if (!hasNextValue) {
            // At the end nextValue is cleared, so the iterator no longer holds the last element.
            nextValue = null;
        }
        return save;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
