package com.talratra.guang.adsource.mediatomsource;

/** 把一个 long 值映射成 R。 */
public interface LongMapper<R> {
    R apply(long value);
}
