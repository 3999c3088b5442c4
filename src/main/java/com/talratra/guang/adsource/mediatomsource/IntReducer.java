package com.talratra.guang.adsource.mediatomsource;

/** 把两个 int 归并成一个（left 为之前的结果）。 */
public interface IntReducer {
    int apply(int left, int right);
}
