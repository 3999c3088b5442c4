/*
 * Wraps an iterator and yields each distinct element once, in first-seen order, remembering every
 * returned element in a HashSet.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * 去重的迭代器
 */
public class DistinctIterator<T> extends LookaheadIterator<T> {

    private final Iterator<? extends T> source;
    private final Set<T> seen;

    public DistinctIterator(Iterator<? extends T> source) {
        this.source = source;
        seen = new HashSet<>();
    }

    @Override
    public void computeNext() {
        // Elements already in seen are skipped, so a, b, a, c yields a, b, c. When the source runs
        // out, the assignment leaves hasNextValue false.
        while (hasNextValue = source.hasNext()) {
            nextValue = source.next();
            if (seen.add(nextValue)) {
                break;
            }
        }
    }

}
