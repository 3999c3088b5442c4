package com.talratra.guang.adsource.mediatomsource;

/**
 * 对 (下标, double 值) 的判断.
 */
public interface IndexedDoubleCondition {

    boolean test(int index, double value);
}
