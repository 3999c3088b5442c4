/*
 * Flattens a source of objects into one int stream by mapping each object to an IntSequence and
 * draining that sequence before moving on. computeNext fills the inherited nextValue and
 * hasNextValue fields. The current inner iterator is the only state kept between calls.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

/**
 * 将集合先映射为 IntSequence 序列，再逐个展开为单一元素流
 *
 * @param <T> 输入元素类型
 */
public class FlatMapIterator<T> extends PrimitiveExtIterators.AbstractIntIterator {

    /** 底层集合的迭代器 */
    private final Iterator<? extends T> sourceIterator;

    /** 映射函数：将每个 T 转为 IntSequence（一序列） */
    private final ValueMapper<? super T, ? extends IntSequence> mapper;

    /** 当前正在消费的 IntSequence 迭代器 */
    private PrimitiveIterators.IntSourceIterator innerIterator;

    /**
     * @param sourceIterator 输入迭代器
     * @param mapper         T -> IntSequence 的映射函数
     */
    public FlatMapIterator(Iterator<? extends T> sourceIterator,
                           ValueMapper<? super T, ? extends IntSequence> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // This fast path keeps draining the current sequence without touching the source.
        if (innerIterator != null && innerIterator.hasNext()) {
            nextValue = innerIterator.next();
            hasNextValue = true;
            return;
        }

        while (sourceIterator.hasNext()) {

            if (innerIterator == null || !innerIterator.hasNext()) {
                T item = sourceIterator.next();
               IntSequence sequence = mapper.apply(item);
                // A null mapping result leaves the previous, already exhausted iterator in place,
                // so the loop simply moves on. Items that map to [1,2], an empty sequence, null
                // and [3] yield 1, 2, 3.
                if (sequence != null) {
                    innerIterator = sequence.iterator();
                }
            }

            if (innerIterator != null && innerIterator.hasNext()) {
                nextValue = innerIterator.next();
                hasNextValue = true;
                return;
            }
        }

        hasNextValue = false;
    }
}
