/*
 * Yields only the ints from an indexed source whose index and value pass a predicate, using
 * one-element lookahead. hasNext pulls from the source until it finds a match or the source runs
 * out, and caches the result. nextInt hands out the cached value and clears the fetched flag, so
 * the next call searches again.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.NoSuchElementException;

/**
 * 带索引过滤的原始类型整型迭代器
 * 内部通过预读机制实现 hasNext 查询
 */
public class FilteringIterator3 extends PrimitiveIterators.IntSourceIterator {
    /** 原始整型数据源，通过预读匹配下一个符合条件的元素 */
    private final IndexedIterators.IndexedIntIterator source;

    /** 过滤条件，携带元素下标 */
    private final IndexedIntPredicate predicate;

    /** 下一个匹配元素的原始整型值 */
    private int nextValue;

    /** 是否已找到匹配的下一个元素 */
    private boolean nextAvailable;

    /** 标记是否已经执行过下一个元素的提前加载 */
    private boolean nextFetched;

    /**
     * 构造函数，初始化带索引过滤的整型迭代
     * @param source 原始源迭代器，用于提前预读数据
     * @param predicate 带索引的整型过滤条件，判断每个元素是否符合过滤规则
     */
    public FilteringIterator3(IndexedIterators.IndexedIntIterator source, IndexedIntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    /**
     * 内部方法：预读并寻找下一个符合条件的元素，按下标匹配过滤条件
     */
    private void advanceToMatch() {
        // The index is read before next(), so the predicate sees the position of the value being
        // consumed. For example, with values 5, 8, 3 and an even-value test, 5 is skipped and 8 is
        // held.
        while (source.hasNext()) {
            int currentIndex = source.currentIndex();
            int value = source.next();
            nextValue = value;

            if (predicate.test(currentIndex, value)) {
                nextAvailable = true;
                return;
            }
        }
        nextAvailable = false;
    }

    /**
     * 获取下一个过滤后的整型元素的原始值
     * @return 下一个匹配条件的整型数值
     */
    @Override
    public int nextInt() {
        // Calling nextInt without hasNext still searches, because hasNext runs the lookahead and
        // sets the fetched flag.
        if (!nextFetched) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        nextFetched = false;
        return nextValue;
    }

    /**
     * 检查迭代器中是否还有符合条件的下一个元素
     * @return 有后续可匹配元素返回 true，否则返回 false
     */
    @Override
    public boolean hasNext() {
        if (!nextFetched) {
            advanceToMatch();
            nextFetched = true;
        }
        return nextAvailable;
    }
}
