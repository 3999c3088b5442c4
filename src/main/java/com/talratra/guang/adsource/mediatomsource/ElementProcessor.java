package com.talratra.guang.adsource.mediatomsource;

/**
 * 元素类型为 T 的集合处理者的公共类型 (ImmutableCollection 继承它).
 */
public interface ElementProcessor<T> {
}
