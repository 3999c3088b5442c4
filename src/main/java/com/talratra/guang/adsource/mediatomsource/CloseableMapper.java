package com.talratra.guang.adsource.mediatomsource;

/** 把一个 int 映射为对象。 */
public interface CloseableMapper<R> {
    R apply(int value);
}
