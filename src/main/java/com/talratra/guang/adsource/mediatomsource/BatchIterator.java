/*
 * Turns a source iterator into lists of up to batchSize elements, starting each list skipCount
 * elements after the previous one. A smaller skipCount gives overlapping windows, and a larger one
 * leaves gaps.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayDeque;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

public class BatchIterator<T> extends ComputingIterator<List<T>> {

    private final Iterator<? extends T> source;
    private final int batchSize, skipCount;
    private final Queue<T> buffer;

    public BatchIterator(Iterator<? extends T> iterator, int batchSize, int skipCount) {
        this.source = iterator;
        this.batchSize = batchSize;
        this.skipCount = skipCount;
        buffer = new ArrayDeque<>();
    }

    @Override
    public List<T> computeNext() {
        // Tops the buffer up from its current size, so elements kept from the last window are
        // reused. The final list can be shorter than batchSize.
        for (int i = buffer.size(); i < batchSize && source.hasNext(); i++) {
            buffer.offer(source.next());
        }
        List<T> list = new ArrayList<>(buffer);
        // Drops one stride from the front of the buffer. With batchSize 3 and skipCount 1, [a,b,c]
        // leaves [b,c], so the next list is [b,c,d].
        int cleanUp = Math.min(buffer.size(), skipCount);
        for (int i = 0; i < cleanUp; i++) {
            buffer.poll();
        }
        // Runs only when skipCount exceeds batchSize: with batchSize 2 and skipCount 5, three
        // source elements are discarded.
        for (int i = batchSize; i < skipCount && source.hasNext(); i++) {
            source.next();
        }
        return list;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
