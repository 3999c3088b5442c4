package com.talratra.guang.adsource.mediatomsource;

/**
 * 对 (下标, int 值) 的判断.
 */
public interface IndexedIntPredicate {

    boolean test(int index, int value);
}
