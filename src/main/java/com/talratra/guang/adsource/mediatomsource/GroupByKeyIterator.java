/*
 * Splits a source iterator into lists of consecutive elements with equal keys, so keys a, a, b, a
 * give [a, a], [b], [a]. peek holds one element back between calls, which is why hasNext also
 * checks hasPeeked.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupByKeyIterator<T, K> extends ComputingIterator<List<T>> {
    private final ValueMapper<? super T, ? extends K> keyFunction;
    private final Iterator<? extends T> source;
    private boolean hasPeeked;
    private T current;

    public GroupByKeyIterator(Iterator<? extends T> it, ValueMapper<? super T, ? extends K> keyFunction) {
        this.source = it;
        this.keyFunction = keyFunction;
    }

    @Override
    public List<T> computeNext() {
        // Needs hasNext to be true first: with nothing peeked and an empty source, source.next
        // throws. Keys must not be null, because equals is called on currentKey.
        K currentKey = this.keyFunction.apply(peek());
        List<T> group = new ArrayList<>();
        do {
            group.add(consumePeeked());
            if (!this.source.hasNext()) {
                break;
            }
        } while (currentKey.equals(this.keyFunction.apply(peek())));
        return group;
    }

    private T peek() {
        if (!this.hasPeeked) {
            this.current = this.source.next();
            this.hasPeeked = true;
        }
        return this.current;
    }

    private T consumePeeked() {
        T peeked = peek();
        this.hasPeeked = false;
        return peeked;
    }

    @Override
    public boolean hasNext() {
        return this.hasPeeked || this.source.hasNext();
    }
}
