/*
 * Yields elements of the source while the predicate holds and ends at the first element that fails
 * it.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.Predicate;
import java.util.Iterator;

/**
 * 元素满足条件时继续迭代，遇到第一个不满足条件的元素即结束
 */
public class FilteringIterator<T> extends LookaheadIterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate<? super T> predicate;

    public FilteringIterator(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {
        // The failing element is taken from the source but never returned. Over 2, 4, 5, 6 with an
        // even test, it yields 2 and 4, and 5 is consumed.
        hasNextValue = source.hasNext() && predicate.test(nextValue = source.next());
    }
}
