package com.talratra.guang.adsource.mediatomsource;

/** 把一个值映射为另一个值。 */
public interface ValueMapper<T, R> {
    R apply(T value);
}
