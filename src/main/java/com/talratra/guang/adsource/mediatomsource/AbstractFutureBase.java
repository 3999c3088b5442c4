package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;

/**
 * 泛型 V 表示异步任务最终要返回的结果类型。
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible(emulated = true)
public abstract class AbstractFutureBase<V> extends AbstractFuture<V> {
}
