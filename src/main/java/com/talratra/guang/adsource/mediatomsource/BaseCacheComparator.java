package com.talratra.guang.adsource.mediatomsource;

/**
 * 缓存比较器的公共部分：分值高的排在前面。
 */
public abstract class BaseCacheComparator {

    protected int compareValues(double lhs, double rhs) {
        return Double.compare(rhs, lhs);
    }
}
