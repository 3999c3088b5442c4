package com.talratra.guang.adsource.mediatomsource;

/** 由下标和值算出新的 long 值。 */
public interface IndexedLongMapper {
    long apply(int index, long value);
}
