package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 按需计算元素的迭代器: 子类给出 hasNext() 与 computeNext(), next() 在没有元素时抛 NoSuchElementException.
 * 不支持 remove.
 */
public abstract class ComputingIterator<T> implements Iterator<T> {

    public abstract T computeNext();

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return computeNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
